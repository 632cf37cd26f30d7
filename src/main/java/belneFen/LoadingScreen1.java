/*
 * Draws a splash with /quytechlogo.png and an animated progress bar, repainting every 100 ms on
 * its own thread. Each paint draws the bar for the current cur and then moves cur on by one, so
 * painting is what advances it. The run loop watches cur and, when it equals the width minus 10,
 * stops and shows an ErrorScreen with "Connection Error". On Back, that error screen returns to
 * the screen that was current when this canvas was built.
 */
package belneFen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingScreen1 extends Canvas implements Runnable {

    BelneFen belneFen;
    
    Displayable d;
    Image source, image;
    private Thread th;
    private int cur;
    private boolean isRunning;
    private int height;

    public LoadingScreen1(int max, int cur, int height, BelneFen belneFen1) {
        this.cur = cur;
        this.height = height;
        this.belneFen = belneFen1;
        // Captured before this canvas is shown, so it is the screen the ErrorScreen returns to.
        d = Display.getDisplay(belneFen1).getCurrent();
        try {
            image = Image.createImage("/quytechlogo.png");
        } catch (Exception e) {
            e.printStackTrace();
        }

        th = new Thread(this);
        setFullScreenMode(true);
        setTitle("Progressing...");
        setFullScreenMode(true);
        th.start();
    }

    public void keyPressed(int keyCode) {
    }

    public void paint(Graphics g) {

        g.setColor(0xffffff);

        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        g.setColor(50, 50, 255);
        g.drawImage(image, this.getWidth() / 2, this.getHeight() / 2 - 5, Graphics.HCENTER | Graphics.VCENTER);

        // The bar is inset 10 pixels from each side and sits 20 pixels above the bottom edge. Its
        // height is the one given to the constructor.
        drawProgressBar(g, 10, this.getHeight() - 20, this.getWidth() - 20, this.height);
    }

    /**
     * Example: with width 240, the frame is drawn at x 10 with width 220, and the fill is min(cur,
     * 219) - 2 pixels wide, starting at x 12.
     */
    private void drawProgressBar(Graphics g, int x, int y, int width, int height) {
        g.setColor(255, 100, 148);
        g.drawRect(x, y, width, height);
        g.setColor(255, 0, 0);
        // The fill is inset 2 pixels inside the frame and stops at its right edge. While cur is
        // below 2 the fill width is not positive, so nothing is filled.
        g.fillRect(x + 2, y + 2, Math.min(cur, width - 1) - 2, height - 3);
        // cur climbs by one per paint up to width - 4 and then resets to 0. With width 240 it
        // rises from 235 to 236, and the next paint sets it to 0.
        if (cur <= this.getWidth() - 5) {
            cur++;
        } else {
            cur = 0;
            
        }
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




            // With width 240, the loop stops when cur reaches 230, which comes before the reset at
            // 236. Starting from 0, this takes about 230 paints, or roughly 23 seconds if one
            // paint happens per loop pass.
            if (cur == this.getWidth() - 10) {
                isRunning = false;
                new ErrorScreen(belneFen,"Connection Error",d);
            }


        }
    }
}
