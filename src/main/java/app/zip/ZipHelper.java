package app.zip;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;

public class ZipHelper {

    /**
     * pwd must not be null, because its length is read. An empty pwd leaves the archive
     * unencrypted. Returns false when no archive was made.
     */
    public static boolean zipPath(String pathname, String destFileName, String pwd) {
        try {
            //initialize zip parameters
            ZipParameters zip_para = new ZipParameters();
            zip_para.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            zip_para.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

            // encrypt the archive when a password is given
            if (pwd.length() > 0) {
                zip_para.setEncryptFiles(true);
                zip_para.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
                zip_para.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
                zip_para.setPassword(pwd.toCharArray());
            }

            //create the target zip file
            ZipFile zip_file = new ZipFile(destFileName);
            // A pathname that is neither a file nor a directory, such as a missing path, gets no
            // add call.
            File file_path = new File(pathname);
            //check if the input path is a file or a folder
            if (file_path.isFile()) {
                zip_file.addFile(file_path, zip_para);
            } else if (file_path.isDirectory()) {
                zip_file.addFolder(file_path, zip_para);
            }
            return file_path.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
