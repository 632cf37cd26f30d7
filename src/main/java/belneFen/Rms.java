/*
 * Static wrapper around one record store named "UserDetails3", created if absent. openRecStore
 * must run first, since rs stays null until then. Failures are swallowed or printed, never thrown.
 * Strings are stored and read back as bytes in the platform default encoding.
 */
package belneFen;

import javax.microedition.rms.RecordStore;

class Rms {

	static RecordStore rs = null;
	
	public static void openRecStore(){
		try {
			rs = RecordStore.openRecordStore("UserDetails3", true);
		} catch (Exception e) {
		}
	}
	
	public static void closeRecStore(){
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
	
	public static void writeRecord(String str){
		byte[] rec = str.getBytes();
		try {
			// The new record ID is not returned to the caller.
			rs.addRecord(rec, 0, rec.length);
		} catch (Exception e) {
		}
	}
	
	public static String getRecord(int id){
		String str = null;
		try {
			byte[] bytes = rs.getRecord(id);
			str = new String(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays null if reading failed, for example on an invalid ID.
		return str;
	}
	public static void updateRecord(String str, int id){
		byte[] data = str.getBytes();
		try {			
			rs.setRecord(id, data, 0, data.length);			
		} catch (Exception e) {
			e.printStackTrace();	
		}
	}
	
	public static int getNoRecords(){	
		int noRecord = 0;
		try{
			noRecord = rs.getNumRecords();
		} catch (Exception e) {
			e.printStackTrace();	
		}
		return noRecord;
	}
}
