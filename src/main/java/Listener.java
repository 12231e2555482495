/**
 * Keeps an ordered list of StepController scenes and forwards update and navigation calls to the
 * scene at the current index. Every forwarding method does nothing until at least one scene has
 * been added. selectScene both moves the index and resets the chosen scene.
 */
public final class Listener {
    private StepController[] scenes;
    private int index = 0;

    public final void addScene(StepController scene) {
        if (this.scenes == null) {
            this.scenes = new StepController[1];
            this.scenes[0] = scene;
        } else {
            // The array grows by exactly one slot per call, with the existing scenes copied across
            // in their order.
            StepController[] grown = new StepController[this.scenes.length + 1];
            System.arraycopy(this.scenes, 0, grown, 0, this.scenes.length);
            grown[this.scenes.length] = scene;
            this.scenes = grown;
        }
    }

    public final void selectScene(int sceneIndex) {
        // An index at or past the scene count is ignored, which leaves the current scene and its
        // state untouched.
        if (this.scenes != null && sceneIndex < this.scenes.length) {
            this.index = sceneIndex;
            this.scenes[sceneIndex].reset();
        }

    }

    public final int getIndex() {
        // Returns -1 while no scene exists, so callers can tell this apart from the default index
        // 0.
        return this.scenes == null ? -1 : this.index;
    }

    public final void update() {
        if (this.scenes != null) {
            this.scenes[this.index].update();
        }

    }

    public final void selectNext() {
        if (this.scenes != null) {
            this.scenes[this.index].selectNext();
        }

    }

    public final void selectPrevious() {
        if (this.scenes != null) {
            this.scenes[this.index].selectPrevious();
        }

    }

    public final void activateSelected() {
        if (this.scenes != null) {
            this.scenes[this.index].activateSelected();
        }

    }

    public final void activateBack() {
        if (this.scenes != null) {
            this.scenes[this.index].activateBack();
        }

    }

    public final void activateNext() {
        if (this.scenes != null) {
            this.scenes[this.index].activateNext();
        }

    }
}
