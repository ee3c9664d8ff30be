package developer.kalyani.com.cdaccptqa.GetterSetter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of one home-screen subject: its title and icon drawable, so it can be passed
 * inside an Intent.
 */
public class Dashboard implements Parcelable {

    private String title;
    private int icon;

    public Dashboard(String mTitle, int mIcon) {
        this.title = mTitle;
        this.icon = mIcon;
    }

    public static final Parcelable.Creator<Dashboard> CREATOR = new Parcelable.Creator<Dashboard>() {

        @Override
        public Dashboard createFromParcel(Parcel source) {
            // Read in the order writeToParcel writes: title, then icon.
            return new Dashboard(source.readString(), source.readInt());
        }

        @Override
        public Dashboard[] newArray(int size) {
            return new Dashboard[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(icon);
    }
}
