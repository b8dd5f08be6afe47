package com.dorbevex.android.internal.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzip files into a provided directory
 */
public final class UnzipUtility {
    /**
     * The same size, in bytes, is used for the read buffer and the output buffer.
     */
    private static final int BUFFER = 16384;
    @NonNull private final String mOrigin;
    private final String mDestination;

    /**
     * Accessor that will not be null in case of Zip slip Vulnerability.
     *
     * @return String with path which contains Zip slip Vulnerability
     */
    @Nullable public String getPathFileWithZipSlipVulnerability() {
        return mPathFileWithZipSlipVulnerability;
    }

    /**
     * Holds the name of the first entry that resolves outside the destination. It stays null if
     * there is none.
     */
    @Nullable public String mPathFileWithZipSlipVulnerability = null;

    /**
     * Constructor, called from external class where origin and destination strings are provided.
     *
     * @param zipFile the zip file.
     * @param location the directory in which to unzip the zip file.
     */
    public UnzipUtility(@NonNull final String zipFile, final String location) {
        mOrigin = zipFile;
        mDestination = location;
    }

    /**
     * Canonical paths resolve ".." and symlinks. Example: with destination /data/out, entry "../x"
     * becomes /data/x and is rejected. An entry resolving to the destination itself is accepted.
     */
    @VisibleForTesting public boolean isPathFileSafe(final File currentFile) throws IOException {
        final String path = currentFile.getCanonicalPath();
        // Compare against the canonical destination followed by a separator so sibling folders sharing its prefix are rejected
        final String destination = new File(mDestination).getCanonicalPath();

        return path.equals(destination) || path.startsWith(destination + File.separator);
    }

    /**
     * Unzip the zip file in a specific location.
     *
     * @return The success or not of the unzipping or not.
     */
    public boolean unzip() {
        // Becomes true only once a file entry is written. A missing zip, an empty zip or one
        // holding only directories returns false.
        boolean unzipSuccess = false;
        ZipFile entryFile = null;
        BufferedInputStream is = null;
        FileOutputStream fos = null;
        BufferedOutputStream dest = null;

        try {
            File file = new File(mOrigin);

            if (file.exists()) {
                entryFile = new ZipFile(file);
                Enumeration<?> zeae = entryFile.entries();

                while (zeae.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) zeae.nextElement();
                    final String fileName = entry.getName();
                    // Entry names come from the archive and may contain "..", so each path is
                    // checked before anything is written.
                    File currentFile = new File(mDestination, fileName);
                    if (isPathFileSafe(currentFile)) {
                        int count;
                        byte[] data = new byte[BUFFER];
                        // Only the parent is created. A directory entry's own folder appears only
                        // when a file inside it is written.
                        currentFile.getParentFile().mkdirs();

                        if (!entry.isDirectory()) {
                            is = new BufferedInputStream(entryFile.getInputStream(entry));
                            fos = new FileOutputStream(currentFile);
                            dest = new BufferedOutputStream(fos, BUFFER);

                            while ((count = is.read(data, 0, BUFFER)) != -1) {
                                dest.write(data, 0, count);
                            }

                            dest.flush();
                            dest.close();
                            is.close();

                            unzipSuccess = true;
                        }
                    } else {
                        // Extraction stops at the first unsafe entry and returns false. Files
                        // already written stay on disk.
                        mPathFileWithZipSlipVulnerability = fileName;
                        unzipSuccess = false;
                        break;
                    }
                }
            }

        } catch (IOException e) {
            // The IOException is swallowed and false is returned.
            e.printStackTrace();
            unzipSuccess = false;
        } finally {
            // Closes whatever was opened last, for the case where the copy failed midway.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (dest != null) {
                    dest.close();
                }
                if (entryFile != null) {
                    entryFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return unzipSuccess;
    }
}
