/*
 * Shows the text notes attached to one image and lets the user add new ones. onCreateDialog reads
 * the image id, name and path from the arguments, shows a thumbnail, lists the image's existing
 * notes in reverse order, and wires the save button. Saving builds a JournalEntry, writes it
 * through both DatabaseManager and the Database from onAttach, and notifies the host. The note is
 * added to the visible list only when the first write returns a positive result. A TextWatcher
 * caps the input at 255 characters.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.core.DateUtils2;
import app.database.DatabaseManager;
import app.image.dao.JournalEntry;
import app.image.dao.UserProfile2;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class NotesDialog extends androidx.fragment.app.DialogFragment implements TextWatcher {

    private NoteAdapter adapter;
    private EditText noteInput;
    private DatabaseManager helper;
    /**
     * Set in onAttach, which runs before onCreateDialog, so it is ready when the notes are loaded.
     */
    private Database database;
    /**
     * Kept as the argument string and parsed to an int wherever it is used, so it must hold a
     * number or Integer.parseInt throws.
     */
    private String imageId;
    private NoteListener listener;

    public interface NoteListener {
        void onNoteSaved();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.notes_dialog, null);
        builder.setView(view);
        imageId = getArguments().getString("image_id");
        String imageName = getArguments().getString("image_name");
        String imagePath = getArguments().getString("imagePath");
        ImageView thumb = (ImageView) view.findViewById(R.id.imageViewThumb);
        if (imagePath!=null) {
            Picasso picasso = Picasso.with(getActivity());
            picasso.load(new File(imagePath)).e(40, 40).into(thumb);
        }
        getArguments().getString("time");
        ListView listView = (ListView) view.findViewById(R.id.listView);
        TextView textView = (TextView) view.findViewById(R.id.textViewImageInfo);
        textView.setText(imageName);
        helper = new DatabaseManager(getActivity());
        // Notes are selected by the kind "image" and the numeric image id.
        List<JournalEntry> notes = database.getSettingsDao().getNotes(("image"),Integer.parseInt(imageId));
        ArrayList<JournalEntry> list= new ArrayList<>();
        // Copies the results in reverse, so the note returned last shows first.
        for(int i = notes.size()-1;i>=0;i--){
            list.add(notes.get(i));
        }
        adapter = new NoteAdapter(list);
        listView.setAdapter(adapter);
        noteInput = (EditText) view.findViewById(R.id.addNote);
        noteInput.addTextChangedListener(this);
        Button save = (Button) view.findViewById(R.id.buttonSave);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = noteInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    String time = DateUtils2.currentEpochSeconds();
                    JournalEntry note = new JournalEntry();
                    note.setIcon("image");
                    note.setNote(input);
                    // The current user's name goes into the tag field and the epoch-seconds time
                    // into the summary field; getView later reads that summary back to show the
                    // posted time.
                    note.setTag(UserProfile2.load(getContext()).getUsername());
                    note.setSummary(time);
                    note.setLabel(null);
                    note.setCategory(null);
                    note.setCount(Integer.parseInt(imageId));
                    // The result of this write decides whether the note joins the visible list;
                    // the insert below runs either way.
                    long added=helper.load(note, true);
                    database.getSettingsDao().insert(note);
                    listener.onNoteSaved();
                    noteInput.setText("");
                    if(added>0) {
                        adapter.notes.add(note);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (NoteListener) context;
        database= Database.getInstance(context);
    }

    /**
     * Turns the note list into simple text rows, reusing a row view when one is passed in.
     */
    class NoteAdapter extends BaseAdapter {

        ArrayList<JournalEntry> notes = new ArrayList<>();

        public NoteAdapter(ArrayList<JournalEntry> notes) {
            super();
            this.notes = notes;
        }

        @Override
        public int getCount() {
            return notes.size();
        }

        @Override
        public Object getItem(int i) {
            return notes.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The list position doubles as the id, because entries are not given stable ids.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View row = view;
            if (row==null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.text_row, viewGroup, false);
            }
            JournalEntry item = (JournalEntry) notes.get(i);
            TextView textView = (TextView) row.findViewById(R.id.textView);
            // A summary containing a space is treated as a date-and-time string, and only the part
            // before the first space is formatted. A summary without a space is treated as epoch
            // seconds. If formatting the date part throws, the note text is shown without a posted
            // time.
            if(item.getSummary().contains(" ")){
                String[] dateSplit = item.getSummary().split(" ");
                try {
                    String updated = DateUtils2.formatDateShort(dateSplit[0]);
                    textView.setText(item.getNote() + " Posted " + updated);
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(item.getNote());
                }
            }else {
                String updated = DateUtils2.formatEpochDate(item.getSummary());
                textView.setText(item.getNote() + " Posted " + updated);
            }
            return row;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        String input = editable.toString();
        // At 256 characters or more, the text is cut to its first 255 and the cursor is moved to
        // the end. The setText call triggers this method again, but the shorter text fails the
        // check, so there is no further recursion. For example, pasting 300 characters leaves 255
        // and shows the limit toast once.
        if(input!=null && input.length()>=256){
            String substring= input.substring(0,255);
            noteInput.setText(substring);
            noteInput.setSelection(substring.length());
            Toast.makeText(getContext(), "Note limit of 255 characters.", Toast.LENGTH_SHORT).show();
        }
    }
}
