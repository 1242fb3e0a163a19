package app.io.files.cleanup;

import java.io.File;

/**
 * Removes the temporary files the editors leave behind.
 */
public class TempCleaner {
    /**
     * Deletes the folder at that path with everything in it.
     */
    public static void deleteFolder(String path) {
        File folder = new File(path);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file.getPath());
            }
        }
        folder.delete();
    }
}
