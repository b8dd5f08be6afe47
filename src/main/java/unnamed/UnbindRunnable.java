/*
 * A task run through ErrorReportingTask's execute that ends a BoundServiceConnector's service
 * link. The constructor picks the mode. Kind 0 unbinds through the context and clears service,
 * connection and bound. Kind 1 goes through a DeathCallback's connector, unlinks its death
 * recipient, and clears service and bound.
 */
package unnamed;

public final class UnbindRunnable extends ErrorReportingTask {
    public final int kind;
    public final Object owner;

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                BoundServiceConnector boundServiceConnector = (BoundServiceConnector) owner;
                // With no service held, nothing happens, so a second run has no effect.
                if (boundServiceConnector.service != null) {
                    boundServiceConnector.binder.log(4, "Unbind from service.", new Object[0]);
                    BoundServiceConnector boundServiceConnector2 = (BoundServiceConnector) owner;
                    // The stored connection is passed to unbindService before the field is cleared
                    // below.
                    boundServiceConnector2.context.unbindService(boundServiceConnector2.connection);
                    BoundServiceConnector boundServiceConnector3 = (BoundServiceConnector) owner;
                    boundServiceConnector3.bound = false;
                    boundServiceConnector3.service = null;
                    boundServiceConnector3.connection = null;
                    return;
                }
                return;
            }
            default: {
                BoundServiceConnector connector = ((DeathCallback) owner).connector;
                connector.binder.log(4, "unlinkToDeath", new Object[0]);
                // Unlike kind 0, this branch does not check service for null, and it leaves
                // connection set. The 0 is the flags argument of IBinder.unlinkToDeath.
                connector.service.asBinder().unlinkToDeath(connector.deathRecipient, 0);
                BoundServiceConnector connector2 = ((DeathCallback) owner).connector;
                connector2.service = null;
                connector2.bound = false;
                return;
            }
        }
    }

    public UnbindRunnable(BoundServiceConnector boundServiceConnector) {
        super();
        this.kind = 0;
        this.owner = boundServiceConnector;
    }

    public UnbindRunnable(DeathCallback deathCallback) {
        super();
        this.kind = 1;
        this.owner = deathCallback;
    }
}
