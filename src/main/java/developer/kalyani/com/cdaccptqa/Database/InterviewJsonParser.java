/*
 * Reads a raw JSON resource and appends one InterviewQuestion for each entry of its "Q&A" array to
 * the caller's list, using the entry's id, Question and Answer. The list is not cleared first.
 */
package developer.kalyani.com.cdaccptqa.Database;

import android.content.Context;
import android.util.Log;

import developer.kalyani.com.cdaccptqa.GetterSetter.InterviewQuestion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterviewJsonParser {
    private InterviewQuestion mQue;

    public void InterviewDataParsing(int jsonFile,ArrayList<InterviewQuestion> list,Context context){

        InputStream inputStream=context.getResources().openRawResource(jsonFile);
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        try {

            int ctr;
            // Copies the resource one byte at a time until read returns -1. If reading fails, the
            // stack trace is printed and parsing goes on with the bytes already copied.
            ctr=inputStream.read();
            while (ctr!=-1)
            {
                byteArrayOutputStream.write(ctr);
                ctr=inputStream.read();
            }

            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.v("Text Data", byteArrayOutputStream.toString());


        try
        {
            JSONObject jsonObj = new JSONObject(byteArrayOutputStream.toString());
            JSONArray arr = jsonObj.getJSONArray("Q&A");

            for(int i=0;i<arr.length();i++) {
                JSONObject joObject = arr.getJSONObject(i);

                // The id may be stored as a number or as a numeric string, since its text form is
                // what gets parsed.
                int id=Integer.parseInt(joObject.get("id").toString());
                String question=joObject.get("Question").toString();
                String ans=joObject.get("Answer").toString();

                mQue=new InterviewQuestion(id,question,ans);
                list.add(mQue);

                Log.d("getFromJsonArray:",id+":"+question+"::"+ans);

            }

        }
        catch(JSONException e)
        {
            // A missing key or a malformed entry ends the loop, and entries added before it stay
            // in the list.
            e.printStackTrace();
        }
    }
}
