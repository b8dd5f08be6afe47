/*
 * Runs one chunk request through the service reached via an AssetPackServiceClient: type 0 reports
 * a chunk as transferred, and any other type asks for the chunk's file descriptor. Both requests
 * send a bundle built from the session id, pack name, slice id and chunk index, plus an extras
 * bundle. Both also give the client and the result callback to the object passed as the reply.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkTransferTask extends ErrorReportingTask {
    public final int taskType; // 0: notify chunk transferred, otherwise: get chunk file descriptor
    public final AssetPackServiceClient packManager;
    public final int sessionId;
    public final String packName;
    public final String sliceId;
    public final int chunkIndex;
    public final ErrorCallback callback;

    public ChunkTransferTask(AssetPackServiceClient serviceClient, ErrorCallback errorCallback, int sessionId, String packName, String sliceId, int chunkIndex, ErrorCallback resultCallback, int type) {
        // errorCallback is handed to the superclass, while resultCallback is kept for the service
        // reply in execute.
        super(errorCallback);
        this.taskType = type;
        // Each field takes its argument whatever the type is; only execute branches on taskType.
        switch (type) {
            case 1:
                this.packManager = serviceClient;
                this.sessionId = sessionId;
                this.packName = packName;
                this.sliceId = sliceId;
                this.chunkIndex = chunkIndex;
                this.callback = resultCallback;
                return;
            default:
                this.packManager = serviceClient;
                this.sessionId = sessionId;
                this.packName = packName;
                this.sliceId = sliceId;
                this.chunkIndex = chunkIndex;
                this.callback = resultCallback;
        }
    }

    /**
     * On the notify path a RemoteException is only logged, so callback hears nothing from this
     * method. On the descriptor path it is logged with its arguments and passed to
     * callback.onError, wrapped in a RuntimeException.
     */
    @Override
    public final void execute() {
        switch (taskType) {
            case 0:
                try {
                    AssetPackServiceClient client = this.packManager;
                    client.serviceConnection.service.notifyChunkTransferred(client.packageName, AssetPackServiceClient.buildChunkBundle(this.sessionId, this.packName, this.sliceId, this.chunkIndex), AssetPackServiceClient.buildExtrasBundle(), new com.google.android.play.core.assetpacks.a<>(this.packManager, this.callback, (char[]) null));
                    return;
                } catch (RemoteException e) {
                    AssetPackServiceClient.logger.logError(e, "notifyChunkTransferred");
                    return;
                }
                default:
                    try {
                        AssetPackServiceClient client = this.packManager;
                        client.serviceConnection.service.getChunkFileDescriptor(client.packageName, AssetPackServiceClient.buildChunkBundle(this.sessionId, this.packName, this.sliceId, this.chunkIndex), AssetPackServiceClient.buildExtrasBundle(), new com.google.android.play.core.assetpacks.b(this.packManager, this.callback));
                        return;
                    } catch (RemoteException e) {
                        AssetPackServiceClient.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.packName, this.sliceId, Integer.valueOf(this.chunkIndex), Integer.valueOf(this.sessionId)});
                        this.callback.onError(new RuntimeException(e));
                        return;
                    }
        }
    }
}
