/*
 * Reads a raw JSON resource and appends one Question for each entry of its "Q&A" array to the
 * caller's list. Each Question takes the entry's id, Question, the five options A to E and Answer.
 * The list is not cleared first, and mQue holds only the entry parsed last.
 */
package developer.kalyani.com.cdaccptqa.Database;

import android.content.Context;
import android.util.Log;

import developer.kalyani.com.cdaccptqa.GetterSetter.Question;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    private Question mQue;

    public void DataParsing(int jsonFile,ArrayList<Question> list,Context context){

        InputStream inputStream=context.getResources().openRawResource(jsonFile);
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        try {

            int ctr;
            // Copies the resource byte by byte until read returns -1. An IOException is printed,
            // and parsing continues with the bytes copied so far.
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
            // toString decodes the bytes with the platform default charset.
            JSONObject jsonObj = new JSONObject(byteArrayOutputStream.toString());
            JSONArray arr = jsonObj.getJSONArray("Q&A");

            for(int i=0;i<arr.length();i++) {
                JSONObject joObject = arr.getJSONObject(i);

                // The id may be a JSON number or a numeric string, since its text form is parsed.
                int id=Integer.parseInt(joObject.get("id").toString());
                String question=joObject.get("Question").toString();
                // get throws JSONException when a key is absent, so an entry lacking any of the
                // keys A to E stops the loop.
                String a=joObject.get("A").toString();
                String b=joObject.get("B").toString();
                String c=joObject.get("C").toString();
                String d=joObject.get("D").toString();
                String e=joObject.get("E").toString();
                String ans=joObject.get("Answer").toString();
                mQue=new Question(id,question,a,b,c,d,e,ans);
                list.add(mQue);

                Log.d("getFromJsonArray:",""+id+":"+question+":"+a+":"+b+":"+c+":"+d+":"+e+":"+ans);

            }

        }
        catch(JSONException e)
        {
            // Entries parsed before the failure remain in the caller's list.
            e.printStackTrace();
        }
    }
}
