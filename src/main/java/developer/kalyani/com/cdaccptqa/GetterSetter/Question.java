/*
 * Holds one multiple-choice question as an integer id, the question text, five option texts A to E
 * and an answer string, and lets it be packed into a Parcel. writeToParcel writes the id followed
 * by seven strings, and CREATOR rebuilds the object by reading them back in exactly that order
 * through the setters. All seven values are strings, so changing the order on one side only would
 * silently shift values into the wrong fields instead of failing. toString lists every field on
 * its own line.
 */
package developer.kalyani.com.cdaccptqa.GetterSetter;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {

    private int id ;
    private String Question;
    private String A;
    private String B;
    private String C;
    private String D;
    private String E;
    private String Answer;

    public Question(){};
    /**
     * Arguments come in the order id, question, options A to E, answer; because they are all
     * strings, the compiler cannot catch a swapped pair.
     */
    public Question(int mid, String mQuestion, String mA, String mB, String mC, String mD, String mE, String mAnswer){
        this.id = mid;
        this.Question = mQuestion;
        this.A = mA;
        this.B = mB;
        this.C = mC;
        this.D = mD;
        this.E = mE;
        this.Answer = mAnswer;
    }


    /**
     * Must keep the name CREATOR, since Android looks up this field to rebuild the object from a
     * Parcel.
     */
    public static Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {


        @Override
        public Question createFromParcel(Parcel source) {
            Question p = new Question();
            // Reads the int first, then question, A, B, C, D, E and answer, mirroring the order in
            // writeToParcel.
            p.setId(source.readInt());
            p.setQuestion(source.readString());
            p.setA(source.readString());
            p.setB(source.readString());
            p.setC(source.readString());
            p.setD(source.readString());
            p.setE(source.readString());
            p.setAnswer(source.readString());
            return p;

        }

        @Override
        public Question[] newArray(int size) {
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

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getA() {
        return A;
    }

    public void setA(String A) {
        this.A = A;
    }

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getC() {
        return C;
    }

    public void setC(String C) {
        this.C = C;
    }

    public String getD() {
        return D;
    }

    public void setD(String D) {
        this.D = D;
    }

    public String getE() {
        return E;
    }

    public void setE(String E) {
        this.E = E;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    @Override
    public String toString() {
        return String.format("id:%s\nQuestion:%s\nA:%s\nB:%s\nC:%s\nD:%s\nE:%s\nAnswer:%s",
                this.id, this.Question, this.A, this.B, this.C, this.D, this.E, this.Answer);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(Question);
        dest.writeString(A);
        dest.writeString(B);
        dest.writeString(C);
        dest.writeString(D);
        dest.writeString(E);
        dest.writeString(Answer);
    }

    public static Question get(int index) {
        return null;
    }
}
