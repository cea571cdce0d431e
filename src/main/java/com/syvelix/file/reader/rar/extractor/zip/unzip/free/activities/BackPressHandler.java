/*
 * Provides a static no-argument handle() that does nothing and returns at once.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

/**
 * Run on back before Zip_Unzip_FilesActivity finishes. Its callers give it nothing to do.
 */
public class BackPressHandler {
    public static void handle() {
    }
}
