/*
 * Holds one interview question as an integer id, a question text and an answer text, and lets it
 * be packed into a Parcel. writeToParcel writes the id and then the two strings, and CREATOR reads
 * them back in that same order through the setters, so the two must change together. toString puts
 * each field on its own line.
 */
package developer.kalyani.com.cdaccptqa.GetterSetter;

import android.os.Parcel;
import android.os.Parcelable;

public class InterviewQuestion implements Parcelable {

    private int id ;
    private String Question;
    private String Answer;

    /**
     * Leaves id at 0 and both strings null; createFromParcel starts from here and fills the fields
     * through the setters.
     */
    public InterviewQuestion(){};
    public InterviewQuestion(int mid, String mQuestion, String mAnswer){
        this.id = mid;
        this.Question = mQuestion;
        this.Answer = mAnswer;
    }


    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel, so
     * the name must stay.
     */
    public static Parcelable.Creator<InterviewQuestion> CREATOR = new Parcelable.Creator<InterviewQuestion>() {


        @Override
        public InterviewQuestion createFromParcel(Parcel source) {
            InterviewQuestion p = new InterviewQuestion();
            p.setId(source.readInt());
            p.setQuestion(source.readString());
            p.setAnswer(source.readString());
            return p;

        }

        @Override
        public InterviewQuestion[] newArray(int size) {
            return null;

        }
    };


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion (String Question) {
        this.Question = Question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    @Override
    public String toString() {
        // For id 4, question Q and answer A this yields the three lines id:4, Question:Q and
        // Answer:A; a null field prints as null.
        return String.format("id:%s\nQuestion:%s\nAnswer:%s",
                this.id, this.Question, this.Answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(Question);
        dest.writeString(Answer);
    }

    public static Question get(int index) {
        return null;
    }
}
