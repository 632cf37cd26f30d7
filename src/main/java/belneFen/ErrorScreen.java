/*
 * Shows an error message on its own "Error" form and sends the user back to an earlier screen. The
 * constructor builds the form, switches the display to it and registers itself as the listener, so
 * creating the object is enough to show it. Back then restores the Displayable that the caller
 * passed in.
 */
package belneFen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ErrorScreen implements CommandListener {

    private Command backCommand;
    BelneFen belneFen;
    String errorString;
    Displayable displayable;
    Displayable prevDisplayable;

    /**
     * Callers usually discard the returned object, because the form's command listener keeps this
     * instance reachable for as long as the form exists.
     */
    public ErrorScreen(BelneFen belneFen1, String errorString, Displayable prevDisplayable) {
        Display d = Display.getDisplay(belneFen1);
        this.prevDisplayable = prevDisplayable;
        belneFen = belneFen1;
        this.errorString = errorString;
        Form f = new Form("Error");
        // The message is shown with the label "ERROR:" above it, so the caller's text appears as
        // given.
        f.append(new StringItem("ERROR:", errorString));
        backCommand = new Command("Back", Command.BACK, 0);
        displayable = f;
        displayable.addCommand(backCommand);
        displayable.setCommandListener(this);
        if (d.getCurrent() != displayable) {
            d.setCurrent(displayable);
        }
    }

    public void commandAction(Command c, Displayable d) {

        if (c == backCommand) {
            // Only Back is handled, and it returns to the screen chosen by the caller, not to
            // whatever screen was current before this one.
            Display.getDisplay(belneFen).setCurrent(prevDisplayable);
        }




    }
}
