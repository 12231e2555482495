/**
 * Wraps a listener and a scene index as a Callback that can always run. Running it passes the
 * index to selectScene, or does nothing when the listener is null.
 */
public final class CallbackTask implements Callback {

  private Listener listener;
  private int sceneIndex;

  @Override
  public final boolean canRun() {
    return true;
  }

  @Override
  public final void run() {
    if (listener != null) {
      listener.selectScene(sceneIndex);
    }
  }

  public CallbackTask(Listener callback, int sceneIndex) {
    listener = callback;
    this.sceneIndex = sceneIndex;
  }

}
