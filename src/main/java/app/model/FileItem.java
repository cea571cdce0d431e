package app.model;

import app.FileConfig;

/**
 * Mutable holder for one file's name, size and type entry.
 */
public class FileItem {
    public String name;
    /**
     * An int, so sizes are capped at 2,147,483,647.
     */
    public int size;
    public FileConfig.FileEntry type;

    public FileItem(String name, int size, FileConfig.FileEntry type) {
        this.name = name;
        this.size = size;
        this.type = type;
    }
}
