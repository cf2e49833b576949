/*
 * Static, stateless helpers of three kinds: lookups that turn small int codes into fixed names,
 * builders that append pieces and return the joined text, and providers for kotlinx.coroutines
 * service loading. The name lookups differ on unknown codes: anchorName throws, while the other
 * three return the text "null".
 */
package app.executor;

import android.os.Parcel;

import app.remote.RemoteObject;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class AppUtils {
    /**
     * Maps codes 1 to 9; any other code throws a NullPointerException, since that is what throwing
     * null does.
     */
    public static String anchorName(int type) {
        switch (type) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Returns the builder's whole content, not just the new parts: a builder holding "x" plus "a",
     * "b", "c", "d" gives "xabcd".
     */
    public static String appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Same appends as appendFourStrings, for callers that keep building afterwards.
     */
    public static void appendStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Like the other returning builders, the result includes whatever the builder already held.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndInt(StringBuilder sb, String str, int value) {
        sb.append(str);
        sb.append(value);
        return sb.toString();
    }

    public static String appendStringIntString(StringBuilder sb, String str, int value, String str2) {
        sb.append(str);
        sb.append(value);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Passes only for null; any non-null value throws ClassCastException.
     */
    public static void assertNull(RemoteObject value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * String concatenation turns a null argument into the text "null".
     */
    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * A null first argument throws from the StringBuilder constructor, while null later arguments
     * are appended as "null".
     */
    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str)
                .append(str2)
                .append(str3)
                .toString();
    }

    public static String concatWithInt(String str, int value, String str2) {
        return new StringBuilder(str)
                .append(value)
                .append(str2)
                .toString();
    }

    /**
     * Codes 1 to 8 map to names; anything else returns the text "null" rather than throwing.
     */
    public static String dimensionName(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * Counts the characters of the decimal form, minus sign included: (-42, 5) gives 3 + 5 = 8.
     */
    public static int digitCountPlus(int value, int baseOffset) {
        return String.valueOf(value).length() + baseOffset;
    }

    /**
     * For example ("abc", 2, 4) gives 3 + 2 + 4 = 9; a null string throws NullPointerException.
     */
    public static int lengthSum(String str, int first, int second) {
        return str.length() + first + second;
    }

    /**
     * Supplies a one-element iterator of exception pre-handlers; any failure while building it is
     * rethrown as ServiceConfigurationError, the error type service loading uses.
     */
    public static Iterator loadOtherServices() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * Same pattern as loadOtherServices, yielding the single Android main-dispatcher factory.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * The binder is read before the parcel is recycled; the caller gives up the parcel and must
     * not use it afterwards.
     */
    public static app.binder.RemoteInterface readBinderInterface(Parcel parcel) {
        app.binder.RemoteInterface remote = app.binder.RemoteStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return remote;
    }

    /**
     * Codes 1 to 10 map to JSON token names; anything else returns "null".
     */
    public static String jsonTokenName(int type) {
        switch (type) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 22 map to operation names; anything else returns "null".
     */
    public static String operationName(int type) {
        switch (type) {
            case 1:
                return "Insert";
            case 2:
                return "InsertInTxIterable";
            case 3:
                return "InsertInTxArray";
            case 4:
                return "InsertOrReplace";
            case 5:
                return "InsertOrReplaceInTxIterable";
            case 6:
                return "InsertOrReplaceInTxArray";
            case 7:
                return "Update";
            case 8:
                return "UpdateInTxIterable";
            case 9:
                return "UpdateInTxArray";
            case 10:
                return "Delete";
            case 11:
                return "DeleteInTxIterable";
            case 12:
                return "DeleteInTxArray";
            case 13:
                return "DeleteByKey";
            case 14:
                return "DeleteAll";
            case 15:
                return "TransactionRunnable";
            case 16:
                return "TransactionCallable";
            case 17:
                return "QueryList";
            case 18:
                return "QueryUnique";
            case 19:
                return "Load";
            case 20:
                return "LoadAll";
            case 21:
                return "Count";
            case 22:
                return "Refresh";
            default:
                return "null";
        }
    }
}
