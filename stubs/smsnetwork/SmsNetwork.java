/*
 * Stand-in for the phone network that carries SMS. MicroEmulator loads it with
 * "--impl smsnetwork.SmsNetwork"; it registers the "sms" scheme, whose MessageConnection makes
 * text messages and, on send, prints "SMS to <address>: <text>" on standard output.
 */
package smsnetwork;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public class SmsNetwork implements ImplementationInitialization {

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", new ConnectorAdapter() {
            public Connection open(String name, int mode, boolean timeouts) {
                return new SmsConnection();
            }
        });
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    static class SmsConnection implements MessageConnection {

        public Message newMessage(String type) {
            return newMessage(type, null);
        }

        public Message newMessage(String type, String address) {
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("only text messages: " + type);
            }
            Text message = new Text();
            message.setAddress(address);
            return message;
        }

        public void send(Message message) throws IOException {
            if (message.getAddress() == null) {
                throw new IllegalArgumentException("no address");
            }
            System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
        }

        public int numberOfSegments(Message message) {
            return 1;
        }

        public Message receive() throws IOException {
            throw new IOException("no incoming messages");
        }

        public void setMessageListener(MessageListener listener) {
        }

        public void close() {
        }
    }

    static class Text implements TextMessage {
        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
