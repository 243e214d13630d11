package com.dalrevex.dalrevex4android.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts cached Dalrevex reports, the files whose extension is "dalrevex4" in any case.
 */
public class DalrevexFileFilter implements FileFilter
{
    @Override
    public boolean accept(File file)
    {
        return DalrevexFileUtils.getExtension(file.getName()).equalsIgnoreCase("dalrevex4");
    }
}
