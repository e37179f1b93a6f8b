/*
 * Static helpers for a call screen. They look up a phone number in the contacts provider to get an
 * id, a display name or a photo URI, decode bitmaps from raw or Base64 bytes, and answer or end
 * the ringing call for an activity. The id and name lookups query PhoneLookup.CONTENT_FILTER_URI
 * with the number URI-encoded, and each closes its own cursor before returning. getContactPhotoUri
 * builds on getContactId, and hangUp delegates to endCall. answerCall, endCall, decodeBase64Bitmap
 * and getContactPhotoUri catch every exception, so their callers get null or no effect instead of
 * an error.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Random;

public class CallUtils
{
    static String cachedNumber = null;
    public static String incomingNumberKey="incoming_number";
    public static String outgoingNumberKey="outgoing_number";
    public static String albumIdKey="album_id";

    /**
     * Returns null for a null array, and also when BitmapFactory cannot decode the bytes as an
     * image.
     */
    public static Bitmap decodeBitmap(byte[] img)
    {
        Bitmap bitmap = null;
        if (img != null)
        {
            bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
        }
        return bitmap;
    }

    // Falls back to a random id when no contact matches the number
    public static int getContactId(String number, Context ctx) {
        // This value is drawn before the query, so when the cursor has no rows this random int is
        // returned; it can be any int, including a negative one.
        int id = new Random().nextInt();
        // Uri.encode escapes characters such as '+' and spaces, so the number stays one path
        // segment of the filter URI.
        String encodedNumber = Uri.encode(number);
        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, encodedNumber);

        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID,};

        Cursor cursor = ctx.getContentResolver().query(contactUri, projection, null, null, null);
        // With several matches the loop keeps overwriting id, so the last row wins; rows with ids
        // 4 and then 9 give 9.
        while (cursor.moveToNext()) {
            id = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        cursor.close();
        return id;
    }
    /**
     * Below API 26 nothing happens, because acceptRingingCall exists only from O; it also needs
     * ANSWER_PHONE_CALLS, which requestAnswerCallsPermission asks for. A SecurityException or any
     * other failure is only logged.
     */
    public static void answerCall(Activity activity) {
        try {
            Log.d("-----------**----------","answer call");
            TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telecomManager.acceptRingingCall();
            }
        } catch (Exception e) {
            Log.d("Common Methods", e.toString());
        }
    }
    public static void endCall(Activity activity) {


        try {
            // From API 28 the platform's TelecomManager ends the call, as CallActions.endCall does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE)).endCall();
            } else {
                // Below API 28 this path uses reflection: it reads the hidden getITelephony method
                // of the TelephonyManager's runtime class, invokes it, and then calls endCall on
                // the object it returns.
                TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                Class c = Class.forName(tm.getClass().getName());
                Method m = c.getDeclaredMethod("getITelephony");
                // setAccessible turns off Java access checks, so invoke can reach getITelephony
                // even though it is not public API.
                m.setAccessible(true);
                Object telephonyService = m.invoke(tm); // Get the internal ITelephony object
                c = Class.forName(telephonyService.getClass().getName()); // Get its class
                m = c.getDeclaredMethod("endCall"); // Get the "endCall()" method
                m.invoke(telephonyService);
            }
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same as endCall on every API level: the activity finishes only when the call was ended
     * without an exception.
     */
    public static void hangUp(Activity activity) {
        endCall(activity);
    }


    /**
     * Returns the first matching contact's display name. It returns null when the cursor is null
     * or has no rows. getContactNameOrNumber and getContactNameOrUnknown repeat this query and
     * differ only in what they return when no name is found.
     */
    public static String getContactName(String phoneNumber, Context context)
    {
        String contactName = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri, new String[]{PhoneLookup.DISPLAY_NAME}, null, null, null);

        if (cursor == null)
        {
            return null;
        }
        if (cursor.moveToFirst())
        {
            contactName = cursor.getString(cursor
                    .getColumnIndex(PhoneLookup.DISPLAY_NAME));
        }
        if (cursor != null && !cursor.isClosed())
        {
            cursor.close();
        }
        return contactName;
    }
    public static String getContactNameOrNumber(String phoneNumber, Context context)
    {
        String contactName = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri, new String[]{PhoneLookup.DISPLAY_NAME}, null, null, null);

        // A null cursor still returns null here, not phoneNumber; only an empty result falls back
        // to the number.
        if (cursor == null)
        {
            return null;
        }
        if (cursor.moveToFirst())
        {
            contactName = cursor.getString(cursor
                    .getColumnIndex(PhoneLookup.DISPLAY_NAME));
        }
        if (cursor != null && !cursor.isClosed())
        {
            cursor.close();
        }
        // For example, "5550100" with no matching contact comes back as "5550100" unchanged.
        if(contactName == null)
        {
            contactName =  phoneNumber;
        }
        return contactName;
    }
    public static String getContactNameOrUnknown(String phoneNumber, Context context)
    {
        String contactName = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri, new String[]{PhoneLookup.DISPLAY_NAME}, null, null, null);

        // A null cursor still yields null rather than "Unknown"; only an empty result gets the
        // fallback text.
        if (cursor == null)
        {
            return null;
        }
        if (cursor.moveToFirst())
        {
            contactName = cursor.getString(cursor
                    .getColumnIndex(PhoneLookup.DISPLAY_NAME));
        }
        if (cursor != null && !cursor.isClosed())
        {
            cursor.close();
        }
        if(contactName == null)
        {
            contactName =  "Unknown";
        }
        return contactName;
    }
    /**
     * Any failure is swallowed and gives null. That covers a null string, text that is not valid
     * Base64 (Base64.decode throws IllegalArgumentException), and bytes that BitmapFactory cannot
     * decode.
     */
    public static Bitmap decodeBase64Bitmap(String encodedImage)
    {
        Bitmap decodedByte = null;
        try
        {
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        catch(Exception e)
        {
            e.getMessage();
        }
        return decodedByte;
    }
    public static Uri getContactPhotoUri(String phonenumber, Context context)
    {
        Uri person=null;
        Uri photoUri=null;
        try
        {
            // Selection on the Data table for rows of this contact that have the photo MIME type;
            // for contact 42 it reads contact_id=42 AND mimetype='vnd.android.cursor.item/photo'.
            String id = "contact_id=" + getContactId(phonenumber, context) +" AND " + Data.MIMETYPE + "='" + CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";
            Cursor c = context.getContentResolver().query(Data.CONTENT_URI, null, id, null, null);

            if (c != null)
            {
                // A URI is built only when at least one photo row exists; otherwise photoUri stays
                // null. getContactId is called again here, which repeats the phone lookup.
                if (c.moveToFirst())
                {
                    person = ContentUris.withAppendedId(Contacts.CONTENT_URI,getContactId(phonenumber, context));
                    photoUri = Uri.withAppendedPath(person, Contacts.Photo.CONTENT_DIRECTORY);
                }
                c.close();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return photoUri;
    }
}
