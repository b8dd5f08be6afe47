/*
 * Failure handler whose handleFailure discards both throwables it receives.
 */
package unnamed;

public final class NoOpSuppressor
  extends BaseRepository
{
  public NoOpSuppressor()
  {
    super(0);
  }
  
  @Override
  public final void handleFailure(Throwable paramThrowable1, Throwable paramThrowable2) {}
}
