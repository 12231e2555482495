public final class CallbackTask implements Callback {

  private Listener listener;
  private int delay;

  @Override
  public final boolean canRun() {
    return true;
  }

  @Override
  public final void run() {
    if (listener != null) {
      listener.selectScene(delay);
    }
  }

  public CallbackTask(Listener callback, int deciSeconds) {
    listener = callback;
    delay = deciSeconds;
  }

}
