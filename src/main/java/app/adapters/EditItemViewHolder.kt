package app.adapters

import android.content.Context
import android.os.Handler
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.dao.EditItemListener
import app.image.dao.Note
import com.cysatro.sitemapcamcontrolcenter.R

/**
 * A view holder for an editable list item with a title, a description and optional images.
 * @param itemView instance of layout view
 * @property listener is an EditItemListener interface with capabilities to handle item's action
 */
class EditItemViewHolder(
    itemView: View,
    private val listener: EditItemListener
) : RecyclerView.ViewHolder(itemView) {

    val titleEdit: EditText = itemView.findViewById(R.id.title_tv)
    val detailsEdit: EditText = itemView.findViewById(R.id.description_tv)
    private val title_lbl: TextView = itemView.findViewById(R.id.title_lbl)
    private val details_lbl: TextView = itemView.findViewById(R.id.description_lbl)
    private val item_image: ImageView = itemView.findViewById(R.id.edit_image_item_iv)
    private val edit_image_btn: ImageView = itemView.findViewById(R.id.edit_image_button_iv)
    private val cardView: CardView = itemView.findViewById(R.id.cardView)
    private val inputMethodManager: InputMethodManager =
        itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    init {
        // Default Config
        applyBackground(false)
        // The item starts read-only, and this also hides any open keyboard.
        setEditTextActive(titleEdit, false)
        setEditTextActive(detailsEdit, false)
    }

    fun bind(editItem: Note) {

        titleEdit!!.setText(editItem.getTitle())
        detailsEdit!!.setText(editItem.getDescription())

        titleEdit!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
                // If the event is a key-down event on the "enter" button (#66) or "center" button (#23)...
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                ) {
                    // Hide the keyboard
                    inputMethodManager.hideSoftInputFromWindow(itemView.windowToken, 0)
                    detailsEdit!!.requestFocus()
                    //Show details edit keyboard after a delay of 500 ms
                    val handler: Handler = Handler()
                    // The keyboard was hidden just above, so showing it again for the description
                    // is deferred 500 ms until after the focus change. Handler() binds to the
                    // looper of the thread delivering the key event.
                    handler.postDelayed({
                        kotlin.run {
                            // Show the keyboard
                            inputMethodManager.showSoftInput(detailsEdit, 0)
                        }
                    }, 500)
                    // Consuming enter keeps it from reaching the title field, so no line break or
                    // default action follows.
                    return true
                }
                return false
            }
        })
        // Enter in the description ends editing. It toggles selection and, when leaving selection,
        // saves the text into the note.
        detailsEdit!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
                // If the event is a key-down event on the "enter" button (#66) or "center" button (#23)...
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                ) {

                    // Leave edit mode
                    applyEditMode(false)
                    // Toggle selection
                    editItem.isSelected = !editItem.isSelected
                    // Editability follows the selection
                    setEditTextActive(titleEdit!!, editItem.isSelected)
                    setEditTextActive(detailsEdit!!, editItem.isSelected)
                    // Edited text is copied into the note only when the item leaves selection.
                    // While selected, the note keeps its old title and description.
                    if (!editItem.isSelected) {
                        // prepare the item to save
                        editItem.setTitle(titleEdit!!.text.toString())
                        editItem.setDescription(detailsEdit!!.text.toString())
                    }

                    //Update Edit Item
                    if (titleEdit!!.text.toString() != "") {
                        listener.onSuccess(editItem)
                    } else {
                        listener.onMessage("Please make sure to name your marker")
                    }
                    return true
                }
                return false
            }
        })


        // Resource ids come straight from the note. Without one, the edit button is hidden and
        // has no click handler.
        if (editItem.getTargetLocalId() != null) {
            edit_image_btn!!.setImageResource(editItem.getTargetLocalId()!!)
            edit_image_btn!!.visibility = View.VISIBLE
            edit_image_btn!!.setOnClickListener { view ->
                onEditButtonClick(editItem, view)
            }
        } else {
            edit_image_btn!!.visibility = View.GONE
            edit_image_btn!!.setOnClickListener(null)
        }

        if (editItem.getRemoteId() != null) {
            item_image!!.setImageResource(editItem.getRemoteId()!!)
            cardView!!.visibility = View.VISIBLE
        }
    }

    // called when user clicks on edit button
    private fun onEditButtonClick(
        editItem: Note, view: View
    ) {

        // toggle selection
        editItem.isSelected = !editItem.isSelected
        // Focus changed based on item selection
        setEditTextActive(detailsEdit, editItem.isSelected)
        // The title is activated last, so its requestFocus wins and the keyboard opens for the
        // title.
        setEditTextActive(titleEdit, editItem.isSelected)
        if (!editItem.isSelected) {
            // Unselected item isn't editable any more
            applyEditMode(false)
            // prepare the item to save
            editItem.setTitle(titleEdit!!.text.toString())
            editItem.setDescription(detailsEdit!!.text.toString())
        } else {
            applyEditMode(true)
        }
        // This is called on entering edit mode and on leaving it with a non-empty title. On
        // entering, the note still holds its old text.
        if (!editItem.isSelected && titleEdit!!.text.toString() == "") {
            listener.onMessage("Please make sure to name your marker")
        } else {
            listener.onSuccess(editItem)
        }
    }

    // Toggle whether the edit text can be edited
    private fun setEditTextActive(editText: EditText, active: Boolean) {
        // Toggle the edit text cursor
        editText.isCursorVisible = active
        // Change focus/touch mode
        editText.isFocusableInTouchMode = active
        // Activating also switches the whole item into edit mode, so callers need not call
        // applyEditMode(true) themselves. Deactivating leaves labels and backgrounds to the
        // caller.
        if (active) {
            // Editable edit item
            applyEditMode(active)
            // Allow to support text
            editText.inputType = InputType.TYPE_CLASS_TEXT
            // Focus the updated edit text
            editText.requestFocus()
            // Open its keyboard
            inputMethodManager.showSoftInput(editText, 0)
        } else {
            // Hide the keyboard
            inputMethodManager.hideSoftInputFromWindow(itemView.windowToken, 0)
        }
    }

    // change item labels, background and icon based on edit status
    private fun applyEditMode(active: Boolean) {
        if (active) {
            // Allow to show labels for both editable edit items
            title_lbl!!.visibility = View.VISIBLE
            details_lbl!!.visibility = View.VISIBLE
        } else {
            // Disallow to show labels for both non editable edit items
            title_lbl!!.visibility = View.GONE
            details_lbl!!.visibility = View.GONE
        }

        // Allow to update item's background drawable
        applyBackground(active)

        // Allow to update item's edit icon
        applyEditIcon(active)
    }

    // Update items background
    private fun applyBackground(active: Boolean) {

        if (active) {
            // Editable view item background drawable
            titleEdit!!.setBackgroundResource(R.drawable.edit_item_text)
            detailsEdit!!.setBackgroundResource(R.drawable.edit_item_text)
        } else {
            // Default non editable item background drawable
            titleEdit!!.setBackgroundResource(android.R.color.transparent)
            detailsEdit!!.setBackgroundResource(android.R.color.transparent)
        }
    }

    // update edit icon
    private fun applyEditIcon(active: Boolean) {
        if (active) {
            // confirm icon while editing
            edit_image_btn!!.setImageResource(R.drawable.baseline_check_circle_24)
        } else {
            // Default non editable icon drawable
            edit_image_btn!!.setColorFilter(ContextCompat.getColor(itemView.context, R.color.cysatro_yellow))
            edit_image_btn!!.setImageResource(R.drawable.ic_bm_edit)
        }
    }
}
