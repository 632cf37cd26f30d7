/*
 * Sends a fixed blood-request SMS to each selected phone number, all from within the constructor.
 * It builds the message text, opens an SMS connection on port 16343 in handleSendCommand, and
 * prepareSMS either warns that no number is selected or calls sendSMS. sendSMS sends on a worker
 * thread and waits for it, then after_sending_message shows a form listing each number the message
 * reached. The connection field is static, so all instances share it, and a later instance's open
 * replaces it.
 */
package belneFen;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class Messaging implements CommandListener {

    String messageText = null;
    /**
     * Shared by every Messaging instance and reopened by each one. If opening fails, an earlier
     * instance's connection is reused.
     */
    static MessageConnection connection = null;
    Alert alert;
    Form send_form;
    Command back;
    Vector selectedPhoneno;
    BelneFen belneFen = null;
    TextMessage message;
    Displayable d;
    String bloodgroup;
    String area;
    String city;
    String country;
    String port;

    public Messaging(BelneFen belneFen1, Vector selectedPhoneno, String bloodgroup, String area, String city, String country) {
        this.belneFen = belneFen1;
        this.selectedPhoneno = selectedPhoneno;
        this.bloodgroup = bloodgroup;
        this.area = area;
        this.city = city;
        this.country = country;
        // Recorded before any screen change, so every ErrorScreen raised here returns to it.
        d = Display.getDisplay(belneFen1).getCurrent();



        messageText = "I need Blood for the Blood Group:-" + bloodgroup + "ve"
                + ".Please contact me urgently" + "\n\nThanks \n" + Rms.getRecord(1) + "\n" + city;


        send_form = new Form("Send Message");
        back = new Command("Back", Command.BACK, 1);
        send_form.addCommand(back);
        send_form.setCommandListener(this);

        // Prints each number to the console only. Nothing is sent yet.
        for (int i = 0; i < selectedPhoneno.size(); i++) {
            System.out.println(selectedPhoneno.elementAt(i));
        }
        handleSendCommand();
    }

    private void handleSendCommand() {
        try {
            // With no host in the URL, this opens a server-mode connection on the port, so each
            // outgoing message must carry its own address, which sendSMS sets.
            connection =
                    (MessageConnection) Connector.open("sms://:16343");
        } catch (IOException ex) {
            ex.printStackTrace();
            // With no connection opened before either, nothing can be sent.
            if (connection == null) {
                new ErrorScreen(belneFen, ex.toString(), d);
                return;
            }
        }
        prepareSMS();
    }

    /*
     * Prepare a text message, or warn when no recipient is selected.
     */
    private void prepareSMS() {
        // One TextMessage is created and reused for every recipient, with its address and text
        // reset before each send.
        message = (TextMessage) connection.newMessage("text");
        if (selectedPhoneno.size() == 0) {
            alert = new Alert("Alert");
            alert.setString("Please check list whom you want to send message.");
            // The alert closes after 2000 ms, and the display returns to the screen that was
            // current before it.
            alert.setTimeout(2000);
            Display.getDisplay(belneFen).setCurrent(alert);

        } else {
            sendSMS();
        }
    }

    /*
     * Send the message to every selected number on a separate thread
     * and wait for it to finish before showing the result.
     */
    private void sendSMS() {
        // The first exception stops the loop. Numbers after the failing one are not sent, and the
        // earlier ones stay listed on send_form.
        Thread smsThread = new Thread() {

            public void run() {
                try {
                    for (int i = 0; i < selectedPhoneno.size(); i++) {
                        String phoneno = (String) selectedPhoneno.elementAt(i);
                        String number = "sms://" + phoneno;

                        message.setAddress(number);
                        message.setPayloadText(messageText);
                        connection.send(message);

                        // Each successful send appends two items, so a non-empty form means at
                        // least one message went out.
                        send_form.append("\n Your Message Sent to:");
                        send_form.append((String) selectedPhoneno.elementAt(i));

                    }

                } catch (InterruptedIOException ex) {
                    new ErrorScreen(belneFen, ex.toString(), d);
                } catch (IOException ex) {
                    new ErrorScreen(belneFen, ex.toString(), d);
                } catch (IllegalArgumentException ex) {
                    new ErrorScreen(belneFen, ex.toString(), d);
                } catch (SecurityException ex) {
                    new ErrorScreen(belneFen, ex.toString(), d);
                } catch (NullPointerException ex) {
                    new ErrorScreen(belneFen, ex.toString(), d);

                } catch (Exception e) {
                    new ErrorScreen(belneFen, e.toString(), d);

                }
            }
        };

        smsThread.start();

        try {
            // Blocks the thread that built this object until every send has finished or failed, so
            // the result screen below always sees the finished form.
            smsThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        after_sending_message();
    }

    public void after_sending_message() {

        // An empty form means nothing was sent, either because the list was empty or because the
        // first send failed, and the failure text is shown instead.
        if (send_form.size() != 0) {
            Display.getDisplay(belneFen).setCurrent(send_form);
        } else {
            send_form.deleteAll();
            send_form.append("Message Sending Failed:");
            Display.getDisplay(belneFen).setCurrent(send_form);
        }

    }

    public void commandAction(Command c, Displayable d) {


        if (c == back) {
            // Returns to the shared static search form, whichever FindDonar built it last.
            Display.getDisplay(belneFen).setCurrent(FindDonar.find_donar_form);
        }


    }
}
