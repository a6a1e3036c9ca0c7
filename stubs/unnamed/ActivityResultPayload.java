// Stand-in for androidx.activity.result.ActivityResult (result code and data of a finished activity).
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result code and Intent, constructed Intent first, unlike androidx ActivityResult,
 * which takes the code first.
 */
public final class ActivityResultPayload implements Parcelable {
    public final Intent data;
    public final int resultCode;

    public ActivityResultPayload(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(data, flags);
    }

    public static final Creator<ActivityResultPayload> CREATOR = new Creator<ActivityResultPayload>() {
        @Override
        public ActivityResultPayload createFromParcel(Parcel source) {
            int resultCode = source.readInt();
            return new ActivityResultPayload(source.readParcelable(Intent.class.getClassLoader()), resultCode);
        }

        @Override
        public ActivityResultPayload[] newArray(int size) {
            return new ActivityResultPayload[size];
        }
    };
}
