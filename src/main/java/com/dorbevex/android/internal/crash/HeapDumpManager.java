/*
 * Keeps at most one Android heap dump on disk and sends it to a server in pieces. createHeapDump
 * writes an hprof file only when a stored preference flag allows it and no dump or chunks already
 * exist. splitHeapDumpIfNeeded cuts that file into 30 MB chunks in a sibling directory and records
 * each chunk's MD5 in the same preferences, keyed by chunk file name. uploadChunk sends a chunk
 * with that checksum through RequestManager and deletes it on success. An UploadHeapDumpTask
 * drives split and upload; the task field is guarded by synchronized methods and must be cleared
 * through setUploadHeapDumpTaskTerminated before another task can start.
 */
package com.dorbevex.android.internal.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Debug;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dorbevex.android.internal.network.RequestManager;
import com.dorbevex.android.internal.utils.Ln;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;

public class HeapDumpManager {

    /**
     * This one preferences file holds both the creation flag and every chunk checksum, so chunk
     * names must never equal the flag key.
     */
    public static final String PREFERENCES = "com.norlenor.internal.crash.HeapDumpManager.preferences";
    public static final String PREF_SHOULD_CREATE_HEAP_DUMP = "ShouldCreateHeapDump";

    private static final int HEAP_DUMP_CHUNK_SIZE_MB = 30;
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, which is also the size of the read buffer allocated for
     * each split.
     */
    private static final int HEAP_DUMP_CHUNK_SIZE_BYTES = HEAP_DUMP_CHUNK_SIZE_MB * 1024 * 1024;
    private static final String HEAPDUMP_DIRECTORY = "heapdump";
    private static final String HEAPDUMP_DIRECTORY_REGEX = HEAPDUMP_DIRECTORY + "-[0-9]*";
    private static final String HEAPDUMP_FILENAME_REGEX = HEAPDUMP_DIRECTORY + "-[0-9]*\\.hprof";
    /**
     * The unescaped dot matches any single character, so a chunk name such as
     * "heapdump-123.hprof.0001" matches.
     */
    private static final String CHUNK_FILENAME_REGEX = HEAPDUMP_FILENAME_REGEX + ".[0-9]*";

    private Context mContext;
    private RequestManager mRequestManager;
    private Ln mLogger;
    private UploadHeapDumpTask mUploadHeapDumpTask;

    private SharedPreferences mPreferences;

    public HeapDumpManager(@NonNull final Context context,
                           @NonNull final RequestManager requestManager) {

        mContext = context;
        mPreferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        mLogger = new Ln(HeapDumpManager.class);
        mRequestManager = requestManager;
    }

    /**
     * Failures are only logged, so bulk deletion goes on past a file that cannot be removed.
     */
    private void deleteFile(@NonNull final File file) {

        if(!file.delete()) {
            mLogger.e("Can't delete " + file.getAbsolutePath());
        }
    }

    private void deleteFiles(@NonNull final File[] files) {

        for(File file : files) {
            deleteFile(file);
        }
    }

    @Nullable
    private File[] getChunks(@NonNull File chunksDir) {

        FileFilter filter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isFile() && pathname.getName().matches(CHUNK_FILENAME_REGEX);
            }
        };
        // listFiles returns null when the directory is missing or unreadable, which callers treat
        // as no chunks.
        return chunksDir.listFiles(filter);
    }

    @Nullable
    private File getChunksDir() {

        File[] dirs = getChunksDirs();
        if(dirs != null && dirs.length > 0) {
            // Only the first listed directory is used, and listFiles gives no ordering guarantee.
            return dirs[0];
        } else {
            return null;
        }
    }

    @Nullable
    private File[] getChunksDirs() {

        FileFilter filter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory() && pathname.getName().matches(HEAPDUMP_DIRECTORY_REGEX);
            }
        };
        return new File(getHeapDumpDirectory()).listFiles(filter);
    }

    @NonNull
    private static String getHeapDumpChunkDirPath(@NonNull final File heapDump) {

        // Drops the extension, turning ".../heapdump/heapdump-123.hprof" into
        // ".../heapdump/heapdump-123", a name that HEAPDUMP_DIRECTORY_REGEX matches.
        return heapDump.getAbsolutePath().substring(0, heapDump.getAbsolutePath().lastIndexOf('.'));
    }

    private String getHeapDumpDirectory() {

        return mContext.getApplicationInfo().dataDir + File.separator + HEAPDUMP_DIRECTORY;
    }

    @Nullable
    private File[] getHeapDumps() {

        FileFilter filter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isFile() && pathname.getName().matches(HEAPDUMP_FILENAME_REGEX);
            }
        };
        return new File(getHeapDumpDirectory()).listFiles(filter);
    }

    private static String getMD5ChecksumString(byte[] bytes, int length) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(bytes, 0, length);

        // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints 31 hex
        // digits and the loop pads it back to 32.
        String md5Sum = new BigInteger(1, md.digest()).toString(16);
        while(md5Sum.length() < 32) {
            md5Sum = "0" + md5Sum;
        }

        return md5Sum;
    }

    private void splitFile(final File file) throws Exception {

        if(file.isDirectory()) {
            throw new Exception("File is a directory");
        }

        String dirPath = getHeapDumpChunkDirPath(file);
        mLogger.d("Splitting " + file.getName() + " into chunks of " + HEAP_DUMP_CHUNK_SIZE_MB + "MB in " + dirPath);

        // mkdir fails if the directory already exists, so a chunk directory left by an interrupted
        // split makes this throw and the hprof file is kept.
        if (!new File(dirPath).mkdir()) {
            throw new Exception("Unable to create chunks destination directory");
        }

        FileInputStream inputStream = new FileInputStream(file);

        BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
        byte[] buffer = new byte[HEAP_DUMP_CHUNK_SIZE_BYTES];

        int readBytes;
        int chunksNumber = 1;
        FileOutputStream outputStream;
        File newFile;
        // The name prefix is "0" for a chunk that filled the buffer and "1" for a shorter one.
        // With every read filling the buffer, a 70 MB dump yields 0001, 0002 and 1003.
        while ((readBytes = bufferedStream.read(buffer)) > 0) {
            boolean isBinary = readBytes == HEAP_DUMP_CHUNK_SIZE_BYTES;
            String fileName = isBinary ? "0" : "1";
            fileName += String.format(Locale.US, "%03d", chunksNumber++) ;
            newFile = new File(dirPath + File.separator + file.getName() + "." + fileName);
            outputStream = new FileOutputStream(newFile);
            outputStream.write(buffer, 0, readBytes);
            outputStream.close();

            String md5 = getMD5ChecksumString(buffer, readBytes);
            mLogger.d("Chunk " +newFile.getName()+ " saved, checksum = " +md5);
            // uploadChunk and getChecksum read this value back by the chunk's file name.
            mPreferences.edit().putString(newFile.getName(), md5).apply();
        }

        bufferedStream.close();
        inputStream.close();
    }

    public synchronized void cancelUploadHeapDumpTask() {

        if(mUploadHeapDumpTask != null) {
            // onCancelled in the task clears mUploadHeapDumpTask, so another upload can start
            // afterwards.
            mUploadHeapDumpTask.cancel(true);
        }
    }

    public void createHeapDump() throws UnsupportedOperationException, IOException, SecurityException {

        if(getShouldCreateHeapDump()) {
            // hasHeapDump counts both an unsplit hprof file and leftover chunks, so a new dump
            // waits until the old one is fully uploaded or deleted.
            if (!hasHeapDump()) {
                File directory = new File(getHeapDumpDirectory());

                // mkdirs also returns false when the directory already exists, so this only logs
                // and the dump is still attempted.
                if (!directory.mkdirs()) {
                    mLogger.e("Unable to create directory " + directory.getAbsolutePath());
                }

                // The millisecond timestamp in the name is what getDateFromFileName later parses
                // back.
                String fileName = HEAPDUMP_DIRECTORY + "-" + new Date().getTime() + ".hprof";
                File file = new File(directory, fileName);
                String filePath = file.getAbsolutePath();
                mLogger.d("Will save heap dump to " + filePath);
                Debug.dumpHprofData(filePath);
            } else {
                mLogger.d("Will not save several heap dumps on the device");
            }
        }
    }

    public void deleteHeapDumpsData() {

        // Files go before directories because File.delete fails on a non-empty directory.
        File[] files = getHeapDumps();
        if(files != null) {
            deleteFiles(files);
        }

        File[] dirs = getChunksDirs();
        if(dirs != null) {

            for (File dir : dirs) {

                files = getChunks(dir);
                if (files != null) {
                    deleteFiles(files);
                }
            }

            // A chunk directory holding any file that does not match the chunk pattern stays
            // non-empty, and its delete failure is only logged.
            deleteFiles(dirs);
        }

        File dir = new File(getHeapDumpDirectory());

        // The root heapdump directory is removed last, after its contents.
        deleteFile(dir);
    }

    public String getChecksum(File file) {

        return mPreferences.getString(file.getName(), null);
    }

    public Date getDateFromFileName(String fileName) {

        // For "heapdump-123.hprof.0001", splitting on "-" gives "123.hprof.0001", and splitting
        // that on "." gives "123", so the result is Date(123). A name without "-" throws
        // ArrayIndexOutOfBoundsException.
        String[] arr = fileName.split("-");
        arr = arr[1].split("\\.");
        return new Date(Long.parseLong(arr[0]));
    }

    @Nullable
    public File getHeapDump() {

        File[] heapdumps = getHeapDumps();
        if(heapdumps != null && heapdumps.length > 0) {
            return heapdumps[0];
        } else {
            return null;
        }
    }

    public synchronized boolean getShouldCreateHeapDump() {

        // Defaults to false, so no dump is created until the upload task stores a true server
        // answer.
        return mPreferences.getBoolean(PREF_SHOULD_CREATE_HEAP_DUMP, false);
    }

    public boolean hasHeapDump() {

        // Only chunks in the first matching chunk directory are counted.
        File[] files = getChunks();
        return getHeapDump() != null || (files != null && files.length > 0);
    }

    public synchronized boolean isUploadHeapDumpTaskRunning() {

        // A non-null field counts as running until setUploadHeapDumpTaskTerminated or onCancelled
        // clears it.
        return mUploadHeapDumpTask != null;
    }

    public void reset() {

        // Clearing the flag first stops createHeapDump from writing a new dump while the old data
        // is removed.
        setShouldCreateHeapDump(false);
        cancelUploadHeapDumpTask();
        deleteHeapDumpsData();
    }

    @VisibleForTesting
    public void setRequestManager(RequestManager requestManager) {

        mRequestManager = requestManager;
    }

    public synchronized void setShouldCreateHeapDump(final boolean true_false) {

        mPreferences.edit().putBoolean(PREF_SHOULD_CREATE_HEAP_DUMP, true_false).apply();
    }

    public synchronized void setUploadHeapDumpTaskTerminated() {

        mUploadHeapDumpTask = null;
    }

    public void splitHeapDumpIfNeeded() {

        // Only the first listed hprof file is split.
        File file = getHeapDump();
        if(file != null) {
            try {
                splitFile(file);
                // The original is deleted only after a successful split, and the chunks still make
                // hasHeapDump return true.
                if(!file.delete()) {
                    mLogger.e("Failed to delete heap dump " + file.getAbsolutePath());
                }
            } catch (Exception e) {
                mLogger.e("Failed to split heap dump " + file.getAbsolutePath(), e);
            }
        } else {
            mLogger.d("No heap dump to split");
        }
    }

    public boolean uploadChunk(File file) {

        try {
            // get the date of the chunk dump
            Date date = getDateFromFileName(file.getName());

            // get MD5 checksum from the preferences
            String md5 = mPreferences.getString(file.getName(), null);
            // A chunk without a stored checksum counts as a failed upload and stays on disk.
            if(md5 == null) {
                throw new Exception("Checksum not found for chunk " + file.getAbsolutePath());
            }

            // upload chunk
            if(!mRequestManager.uploadHeapDumpChunk(date, file, md5)) {
                throw new Exception("Error while uploading chunk " + file.getAbsolutePath());
            }

            // delete chunk once uploaded
            mLogger.d("Successfully uploaded chunk " + file.getAbsolutePath());
            // Removing the uploaded chunk means a later run only finds chunks that were not yet
            // sent.
            if(!file.delete()) {
                mLogger.e("Failed to delete chunk " + file.getAbsolutePath());
            }

            return true;
        } catch (Exception e) {
            mLogger.e("Failed to upload chunks", e);
            // Returning false makes the task skip the remaining chunks and keep the data.
            return false;
        }
    }

    public UploadHeapDumpTask uploadHeapDumpIfNeeded() {

        if(!isUploadHeapDumpTaskRunning()) {
            synchronized (this) {
                mUploadHeapDumpTask = new UploadHeapDumpTask();
                // The arguments go to the task as params[0] to params[2], in the order the task
                // casts them back.
                mUploadHeapDumpTask.execute(this, mRequestManager, mContext);
            }
        } else {
            mLogger.d("UploadHeapDumpTask already running, will not start it again");
        }

        // Returns either the new task or the one already running.
        return mUploadHeapDumpTask;
    }

    @Nullable
    public File[] getChunks() {

        File chunksDir = getChunksDir();
        if(chunksDir != null) {
            return getChunks(chunksDir);
        }
        // Null means no chunk directory exists, the same as no chunks.
        return null;
    }
}
