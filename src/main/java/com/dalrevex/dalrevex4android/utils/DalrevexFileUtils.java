package com.dalrevex.dalrevex4android.utils;

import android.content.Context;

import java.io.File;

/**
 * Simply utility class for working with Java files.
 *
 */
public class DalrevexFileUtils
{
    /**
     * Returns the text after the last dot of the final path segment. For example,
     * "dir.v1/a.dalrevex4" gives "dalrevex4" and "dir.v1/a" gives "". Null only for null input.
     */
    public static String getExtension(String filename)
    {
        if (filename == null) {
            return null;
        }
        
        int extensionPos = filename.lastIndexOf('.');
        int lastSeparator = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        
        // A dot before the last path separator belongs to a directory, not the file name
        int index = (lastSeparator > extensionPos ? -1 : extensionPos);
        
        return (index == -1) ? "" : filename.substring(index + 1);
    }
    
    /**
     * Clear out any cached Dalrevex reports.
     * 
     * @param context - An application or activity context.
     */
    public static void clearCachedReports(Context context)
    {
        // Locking on the class keeps concurrent clears in this process from interleaving.
        synchronized (DalrevexFileUtils.class)
        {
            File cacheDir = context.getCacheDir();
            
            File[] cachedErrorFiles = cacheDir.listFiles(new DalrevexFileFilter());
            
            for (File errorFile : cachedErrorFiles)
            {
                String ext = getExtension(errorFile.getName());
                
                if (ext.equalsIgnoreCase("dalrevex4"))
                    errorFile.delete();
            }
        }
    }
}
