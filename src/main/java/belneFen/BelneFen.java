package belneFen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. It opens the profile store, shows the splash and then the first form, and talks to
 * the donor server (app property Server-URL) for the Register, Edit Details and Find Donar forms.
 */
public class BelneFen extends MIDlet
{
	protected void startApp()
	{
		Rms.openRecStore();
		Display.getDisplay(this).setCurrent(new LoadingScreen(100, 0, 10, this));
		new Thread()
		{
			public void run()
			{
				try
				{
					Thread.sleep(2000);
				}
				catch(InterruptedException ex)
				{
				}
				if(Rms.getNoRecords() == 0)
				{
					new RegisterUser(BelneFen.this);
				}
				else
				{
					showFindDonar();
				}
			}
		}.start();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		Rms.closeRecStore();
	}

	/**
	 * Sends the donor to the server, then stores the profile (records 1-7) and shows Find Donar.
	 */
	public void registerUser(final UserDetails u)
	{
		new Request()
		{
			String path() throws IOException
			{
				return "register?" + fields(u.getName(), u.getCountryMobNo(), u.getBloodGroup(),
						u.getArea(), u.getCity(), u.getCountry());
			}

			void done(String body)
			{
				Rms.writeRecord(u.getName());
				Rms.writeRecord(u.getMobileNo());
				Rms.writeRecord(u.getBloodGroup());
				Rms.writeRecord(u.getArea());
				Rms.writeRecord(u.getCity());
				Rms.writeRecord(u.getCountry());
				Rms.writeRecord(u.getCountryMobNo());
				showFindDonar();
			}
		}.start();
	}

	/**
	 * Replaces the donor stored under record 7 at the server, then overwrites records 1-7.
	 */
	public void editDetails(final EditUserDetails e)
	{
		new Request()
		{
			String path() throws IOException
			{
				return "edit?old=" + encode(Rms.getRecord(7)) + "&" + fields(e.getName(),
						e.getCountryMobNo(), e.getBloodGroup(), e.getArea(), e.getCity(), e.getCountry());
			}

			void done(String body)
			{
				Rms.updateRecord(e.getName(), 1);
				Rms.updateRecord(e.getMobileNo(), 2);
				Rms.updateRecord(e.getBloodGroup(), 3);
				Rms.updateRecord(e.getArea(), 4);
				Rms.updateRecord(e.getCity(), 5);
				Rms.updateRecord(e.getCountry(), 6);
				Rms.updateRecord(e.getCountryMobNo(), 7);
				showFindDonar();
			}
		}.start();
	}

	/**
	 * Asks the server for the matching donors and hands its XML to the donor list.
	 */
	public void findDonar(final String bloodgroup, final String area, final String city, final String country)
	{
		new Request()
		{
			String path() throws IOException
			{
				return "find?bloodgroup=" + encode(bloodgroup) + "&area=" + encode(area)
						+ "&city=" + encode(city) + "&country=" + encode(country);
			}

			void done(String xml)
			{
				new DonarDetails(BelneFen.this, xml, bloodgroup, area, city, country);
			}
		}.start();
	}

	/**
	 * One server request on a thread of its own, with the progress bar shown meanwhile. A failure
	 * shows the error screen, whose Back returns to the form the bar covers.
	 */
	abstract class Request extends Thread
	{
		Displayable form;

		Request()
		{
			Display display = Display.getDisplay(BelneFen.this);
			form = display.getCurrent();
			display.setCurrent(new LoadingScreen1(100, 0, 10, BelneFen.this));
		}

		public void run()
		{
			String body;
			try
			{
				body = request(path());
			}
			catch(IOException ex)
			{
				new ErrorScreen(BelneFen.this, ex.toString(), form);
				return;
			}
			done(body);
		}

		abstract String path() throws IOException;

		abstract void done(String body);
	}

	/**
	 * EditDetails takes the first country's code from row RegisterUser.index, so it is set to the
	 * stored country's row whenever Find Donar is shown.
	 */
	private void showFindDonar()
	{
		for(int i = 0; i < ChoiceMenu.countries.length; i++)
		{
			if(ChoiceMenu.countries[i][0].equals(Rms.getRecord(6)))
			{
				RegisterUser.index = i;
			}
		}
		new FindDonar(this);
	}

	private static String fields(String name, String mobile, String bloodgroup, String area,
			String city, String country) throws IOException
	{
		return "name=" + encode(name) + "&mobile=" + encode(mobile) + "&bloodgroup=" + encode(bloodgroup)
				+ "&area=" + encode(area) + "&city=" + encode(city) + "&country=" + encode(country);
	}

	/**
	 * URL-encodes the UTF-8 bytes of s; MIDP has no URLEncoder.
	 */
	static String encode(String s) throws IOException
	{
		StringBuffer sb = new StringBuffer();
		byte[] bytes = s.getBytes("UTF-8");
		for(int i = 0; i < bytes.length; i++)
		{
			int b = bytes[i] & 0xff;
			if((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.*".indexOf(b) >= 0)
			{
				sb.append((char) b);
			}
			else
			{
				sb.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
			}
		}
		return sb.toString();
	}

	/**
	 * GETs path below Server-URL and returns the body; a status other than 200 is an IOException.
	 */
	private String request(String path) throws IOException
	{
		HttpConnection c = (HttpConnection) Connector.open(getAppProperty("Server-URL") + path);
		try
		{
			if(c.getResponseCode() != HttpConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
			}
			InputStream in = c.openInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[512];
			for(int n; (n = in.read(buf)) > 0; )
			{
				out.write(buf, 0, n);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		}
		finally
		{
			c.close();
		}
	}
}
