public final class Listener {
    private StepController[] scenes;
    private int index = 0;

    public final void addScene(StepController scene) {
        if (this.scenes == null) {
            this.scenes = new StepController[1];
            this.scenes[0] = scene;
        } else {
            StepController[] grown = new StepController[this.scenes.length + 1];
            System.arraycopy(this.scenes, 0, grown, 0, this.scenes.length);
            grown[this.scenes.length] = scene;
            this.scenes = grown;
        }
    }

    public final void selectScene(int sceneIndex) {
        if (this.scenes != null && sceneIndex < this.scenes.length) {
            this.index = sceneIndex;
            this.scenes[sceneIndex].reset();
        }

    }

    public final int getIndex() {
        return this.scenes == null ? -1 : this.index;
    }

    public final void stopCurrent() {
        if (this.scenes != null) {
            this.scenes[this.index].update();
        }

    }

    public final void updateCurrent() {
        if (this.scenes != null) {
            this.scenes[this.index].pauseTask();
        }

    }

    public final void renderCurrent() {
        if (this.scenes != null) {
            this.scenes[this.index].resumeTask();
        }

    }

    public final void pauseCurrent() {
        if (this.scenes != null) {
            this.scenes[this.index].beginPhaseOne();
        }

    }

    public final void resumeCurrent() {
        if (this.scenes != null) {
            this.scenes[this.index].beginPhaseTwo();
        }

    }

    public final void disposeCurrent() {
        if (this.scenes != null) {
            this.scenes[this.index].beginPhaseThree();
        }

    }
}
