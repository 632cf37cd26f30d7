/*
 * Draws a full-screen splash with /logo.png centred on a white background and repaints it every
 * 100 ms on its own thread. The loop stops, and an ErrorScreen saying "Connection Not Found:" is
 * shown, once cur equals the canvas width minus 160. On Back, that error screen returns to the
 * Displayable that was current when this canvas was built. No method in this class changes cur, so
 * whether the loop ends depends only on the value passed in and the canvas width.
 */
package belneFen;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingScreen extends FullCanvas implements Runnable {

    BelneFen belneFen;
    Displayable d;
    Image source, image;


    private Thread th;
    private int cur;
    private boolean isRunning;

    public LoadingScreen(int max, int cur, int height, BelneFen belneFen1) {

        this.cur = cur;
        this.belneFen = belneFen1;
        // Records the screen that was current before this canvas. The ErrorScreen's Back goes
        // there.
        d = Display.getDisplay(belneFen1).getCurrent();


        try {
            // If loading fails, the stack trace is printed and image stays null.
            image = Image.createImage("/logo.png");
        } catch (Exception e) {
            e.printStackTrace();
        }

        th = new Thread(this);
        setFullScreenMode(true);
        setTitle("Progressing...");
        setFullScreenMode(true);
        th.start();
    }

    /**
     * Left empty so that key presses on the splash do nothing.
     */
    public void keyPressed(int keyCode) {
    }

    public void paint(Graphics g) {

        g.setColor(0xffffff);

        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        g.setColor(50, 50, 255);
        // The logo is centred horizontally and sits 5 pixels above the vertical middle.
        g.drawImage(image, this.getWidth() / 2, this.getHeight() / 2 - 5, Graphics.HCENTER | Graphics.VCENTER);



    }

    public void run() {
        isRunning = true;

        while (isRunning) {


            this.repaint();

            try {
                Thread.sleep(100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }




            // Example: on a 240-pixel-wide canvas, the loop ends only when cur is 80.
            if (cur == this.getWidth() - 160) {
                isRunning = false;
                new ErrorScreen(belneFen,"Connection Not Found:",d);
            }


        }


    }
}
