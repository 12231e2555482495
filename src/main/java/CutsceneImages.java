import javax.microedition.lcdui.Image;

/**
 * @brief Loads and renders menu cutscene images.
 */
public final class CutsceneImages {

    /** @brief HUD Y offset */
    private static int offsetY = 50;

    /** @brief Current cutscene index */
    private static int index = 0;

    /** @brief Overlay image paths per index; index 0 is never loaded */
    private static String[] shipImagePaths = new String[]{
        "/contentStarWars/interface/cutscenes/hangar_fighter.png",
        "/contentStarWars/interface/cutscenes/hangar_interceptor.png",
        "/contentStarWars/interface/cutscenes/hangar_defender.png",
        "/contentStarWars/interface/cutscenes/hangar_bomber.png",
        "/contentStarWars/interface/cutscenes/hangar_advanced.png"
    };
    /**
     * One x,y pair per shipImagePaths entry. drawCutscene indexes this with the last loaded index,
     * so both arrays need the same length.
     */
    private static int[][] shipOffsets = new int[][] { { 68, 10 },{ 68, 10 },{ 68, 10 },{ 68, 10 },{ 68, 10 } };

    /** @brief Background image */
    private static Image background;

    /** @brief Overlay image (for ships only) */
    private static Image overlay;

    /**
     * Loads the hangar background and, for a non-zero index, the ship overlay image.
     */
    public static final void loadCutscene(int p) {
        index = p;
        try {
            // The background loads first. If the overlay load then fails, the catch clears the
            // background too, so nothing is drawn.
            background = Image.createImage("/contentStarWars/interface/cutscenes/hangar.png");
            // Index 0 has no overlay ship
            if (p != 0) {
                // A p outside 0 to 4 throws ArrayIndexOutOfBoundsException. That is caught below
                // and clears both images.
                overlay = Image.createImage(shipImagePaths[p]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            clearImages();
        }
    }

    /**
     * Draws the cutscene HUD image
     */
    public static final void drawCutscene() {
        // draw background image
        if (background != null) {
            // Anchor 0 is treated by Graphics as top-left. Each image is shifted down by offsetY.
            Game.graphics.drawImage(background, 0, offsetY, 0);
        }
        // draw overlay image
        if (overlay != null) {
            // The overlay position is measured from the screen origin, not from the background, so
            // offsetY is added again to keep both images aligned.
            Game.graphics.drawImage(overlay, shipOffsets[index][0],
                shipOffsets[index][1] + offsetY, 0);
        }
    }

    /**
     * Deletes the loaded images
     */
    public static final void clearImages() {
        // Clearing the references is all the cleanup needed; both draw methods skip null images.
        background = null;
        overlay = null;
    }

    /**
     * Loads the return to hangar image
     */
    public static final void loadReturnImage(int p) {
        index = p;
        try {
            // Indices 0 to 4 pick a return image. Any other index loads nothing and keeps the
            // previous background.
            switch (index) {
                case 0: {
                    background =
                        Image.createImage(
                            "/contentStarWars/interface/cutscenes/return_mission1.png");
                    break;
                }
                case 1: {
                    background =
                        Image.createImage(
                            "/contentStarWars/interface/cutscenes/return_mission2.png");
                    break;
                }
                case 2: {
                    background =
                        Image.createImage(
                            "/contentStarWars/interface/cutscenes/return_mission3.png");
                    break;
                }
                case 3: {
                    background =
                        Image.createImage(
                            "/contentStarWars/interface/cutscenes/return_mission4.png");
                    break;
                }
                case 4: {
                    background =
                        Image.createImage(
                            "/contentStarWars/interface/cutscenes/return_mission5.png");
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            clearImages();
        }
    }

    /**
     * Draws the return to hangar HUD image
     */
    public static final void drawReturnImage() {
        // draw background image
        if (background != null) {
            Game.graphics.drawImage(background, 0, offsetY, 0);
        }
    }
}
