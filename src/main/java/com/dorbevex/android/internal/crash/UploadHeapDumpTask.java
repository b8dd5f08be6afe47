package com.dorbevex.android.internal.crash;

import android.content.Context;
import android.os.AsyncTask;

import com.dorbevex.android.internal.network.NetworkUtils;
import com.dorbevex.android.internal.network.RequestManager;
import com.dorbevex.android.internal.utils.Ln;

import java.io.File;

public class UploadHeapDumpTask extends AsyncTask<Object, Void, HeapDumpManager> {

    @Override
    public HeapDumpManager doInBackground(Object... params) {

        // get parameters
        HeapDumpManager heapDumpManager = (HeapDumpManager)params[0];
        RequestManager requestManager = (RequestManager)params[1];
        Context context = (Context)params[2];

        Ln logger = new Ln(UploadHeapDumpTask.class);

        // check if the server allows us to create the heap dump
        boolean canCreateHeapDump = heapDumpManager.getShouldCreateHeapDump();
        // The server is asked only while the local flag is false. Once true, it stays set until
        // reset or until the server reports no progress.
        if(!canCreateHeapDump) {
            try {
                canCreateHeapDump = requestManager.getHeapDumpUploadingAuthorization();
            } catch (Exception e) {
                logger.e("Failed to get heap dump uploading authorization, stopping task", e);
                // Every exit clears the task reference so uploadHeapDumpIfNeeded can start a new
                // task later.
                heapDumpManager.setUploadHeapDumpTaskTerminated();
                return heapDumpManager;
            }
        }

        // save the server's answer
        heapDumpManager.setShouldCreateHeapDump(canCreateHeapDump);

        if(!canCreateHeapDump) {

            // we're not allowed to create heap dumps, so let's delete the existing ones, if any
            heapDumpManager.deleteHeapDumpsData();
            heapDumpManager.setUploadHeapDumpTaskTerminated();
            return heapDumpManager;

        } else {

            // split the heap dump in case it hasn't been split
            heapDumpManager.splitHeapDumpIfNeeded();

            // get the heap dump chunks
            File[] files = heapDumpManager.getChunks();
            if (files != null && files.length > 0) {

                // get the chunks already uploaded
                String[] uploadedChunks;
                try {
                    // All chunks of one dump share the timestamp in their name, so the first chunk
                    // identifies the dump to the server.
                    uploadedChunks = requestManager.getHeapDumpChunksUploadingProgress(heapDumpManager.getDateFromFileName(files[0].getName()));
                } catch (Exception e) {
                    logger.e("Failed to get heap dump chunks uploading progress, stopping task", e);
                    heapDumpManager.setUploadHeapDumpTaskTerminated();
                    return heapDumpManager;
                }

                // if the uploading progress is known
                if (uploadedChunks != null) {

                    // upload heap dump chunks
                    boolean uploadedSuccessfully = true;
                    for (File file : files) {

                        // check if should upload the chunk
                        boolean shouldUpload = false;
                        // The network type is checked for every chunk, so leaving Wi-Fi partway
                        // through stops the remaining uploads and keeps the local data.
                        boolean isWifi = NetworkUtils.getNetworkType(context).equals("Wifi");
                        if (isWifi) {

                            // check if chunk has already been uploaded
                            boolean alreadyUploaded = false;
                            for (String chunk : uploadedChunks) {

                                if (file.getName().equals(chunk)) {
                                    alreadyUploaded = true;
                                    break;
                                }
                            }

                            // if the chunk hasn't been uploaded yet we will try to upload it, otherwise we delete it
                            if (!alreadyUploaded) {
                                shouldUpload = true;
                            } else {
                                // Chunks the server already has are deleted locally without being
                                // re-sent. The continue leaves uploadedSuccessfully unchanged.
                                if(!file.delete()) {
                                    logger.e("Failed to delete chunk " + file.getAbsolutePath());
                                }
                                continue;
                            }
                        }

                        // upload the chunk
                        if (shouldUpload && uploadedSuccessfully) {
                            uploadedSuccessfully = heapDumpManager.uploadChunk(file);
                        } else {
                            uploadedSuccessfully = false;
                        }
                    }

                    // check if all chunks have been successfully uploaded, and if so deletes everything
                    if (uploadedSuccessfully) {
                        // Data is wiped only when every chunk was either uploaded now or already
                        // known to the server.
                        heapDumpManager.deleteHeapDumpsData();
                    }

                } else { // no uploading progress

                    // stop creating heap dumps and delete the existing data
                    heapDumpManager.setShouldCreateHeapDump(false);
                    heapDumpManager.deleteHeapDumpsData();
                }
            }
        }

        heapDumpManager.setUploadHeapDumpTaskTerminated();
        return heapDumpManager;
    }

    @Override
    public void onCancelled(HeapDumpManager heapDumpManager) {

        // The result is null when the task was cancelled before doInBackground returned.
        if(heapDumpManager != null) {
            heapDumpManager.setUploadHeapDumpTaskTerminated();
        }

        super.onCancelled(heapDumpManager);
    }
}
