public final class CallbackTask implements Callback {

  private Listener listener;
  private int delay;

  @Override
  public final boolean isPersistent() {
    return true;
  }

  @Override
  public final void fire() {
    if (listener != null) {
      listener.onEvent(delay);
    }
  }

  public CallbackTask(Listener callback, int deciSeconds) {
    listener = callback;
    delay = deciSeconds;
  }

}
