/*
 * Shows three full-screen slides, chosen by elapsed time at two seconds each, and then switches to
 * screen 1. A skip button jumps there early, fired by its callback or by certain input flags. load
 * must run before draw2D: it loads the images, builds the button and reads the MIDlet version.
 * release drops the images.
 */
import javax.microedition.lcdui.Image;

public final class SplashScreen2 extends InputState
{
    private Image slide1;
    private Image slide2;
    private Image slide3;
    private SoftSkipButton skipButton;
    private String version;
    
    public final void onFlagSet(int flag) {
        switch (flag) {
            // Only these three flag values trigger the skip button; any other flag is ignored.
            case 4096:
            case 16384:
            case 262144: {
                this.skipButton.activate();
                break;
            }
        }
    }
    
    public final void onFlagsChanged(long oldFlags, long newFlags) {
    }
    
    public final void draw3D() {
    }
    
    public final void draw2D() {
        // For example, elapsed 3500 falls in the second slide, and anything from 6000 on switches
        // screens.
        if (this.elapsed < 2000L) {
            Game.graphics.drawImage(this.slide1, 0, 0, 0);
        }
        else if (this.elapsed < 4000L) {
            Game.graphics.drawImage(this.slide2, 0, 0, 0);
        }
        else if (this.elapsed < 6000L) {
            // The button's state is set to 0 only during the third slide; load leaves it at 1.
            this.skipButton.state = 0;
            Game.graphics.drawImage(this.slide3, 0, 0, 0);
            Game.graphics.setColor(0);
            Game.graphics.setColor(16777215);
        }
        else {
            // The skip button is still drawn below in this same call after the switch.
            Game.screenRunner.setScreen(Game.screens[1]);
        }
        this.skipButton.draw();
    }
    
    public final void onUpdate() {
    }
    
    public final void release() {
        this.slide1 = null;
        this.slide2 = null;
        this.slide3 = null;
    }
    
    public final int load() {
        AnchorPainter.setTarget(Game.graphics, Game.screenWidth, Game.screenHeight);
        try {
            this.slide1 = Image.createImage("/contentStarWars/interface/slide_01.png");
            this.slide2 = Image.createImage("/contentStarWars/interface/slide_02.png");
            this.slide3 = Image.createImage("/contentStarWars/interface/slide_03.png");
            (this.skipButton = new SoftSkipButton(new Callback() {
                @Override
                public final void run() {
                    Game.screenRunner.setScreen(Game.screens[1]);
                }
                
                @Override
                public final boolean canRun() {
                    return true;
                }
            })).prepare();
            this.skipButton.state = 1;
        }
        catch (Exception ex) {
            // Any failure clears all three slides together.
            this.slide1 = null;
            this.slide2 = null;
            this.slide3 = null;
        }
        this.version = Game.midlet.getAppProperty("MIDlet-Version");
        Game.font.stringWidth(this.version);
        Game.font.getHeight();
        // Always reports 0, whether or not the images loaded.
        return 0;
    }
}
