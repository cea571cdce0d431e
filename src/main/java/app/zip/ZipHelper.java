package app.zip;

import d.a.a.a.c_2;
import d.a.a.e.l;

import java.io.File;

public class ZipHelper {

    /**
     * pwd must not be null, because its length is read. An empty pwd leaves the archive
     * unencrypted.
     */
    public static void zipPath(String pathname, String destFileName, String pwd) {
        try {
            //initialize zip parameters
            l zip_para = new l();
            zip_para.b = 8;
            zip_para.c = 5;

            // encrypt the archive when a password is given
            if (pwd.length() > 0) {
                zip_para.d = true;
                zip_para.e = 99;
                zip_para.h = 3;
                zip_para.g = pwd.toCharArray();
            }

            //create the target zip file
            c_2 zip_file = new c_2(destFileName);
            // A pathname that is neither a file nor a directory, such as a missing path, gets no
            // add call.
            File file_path = new File(pathname);
            //check if the input path is a file or a folder
            if (file_path.isFile()) {
                zip_file.a(file_path, zip_para);
            } else if (file_path.isDirectory()) {
                zip_file.b(file_path, zip_para);
            }
        } catch (Exception e) {
            // Errors are only printed, so callers cannot tell success from failure.
            e.printStackTrace();
        }
    }

}
