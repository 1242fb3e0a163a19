/*
 * Watches the caption field and, when the text ends in two spaces, shows a warning and clears the
 * whole field.
 */
package app.collage.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.belvodor.casscading.Text_dialog;

public class TextSpaceWatcher implements TextWatcher {
    public final EditText editField;

    public final Text_dialog dialog;

    public TextSpaceWatcher(Text_dialog text_dialog, EditText editField) {
        this.dialog = text_dialog;
        this.editField = editField;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // The check runs only for text longer than two characters; for example, "ab  " is cleared,
        // while a text of exactly two spaces is not checked.
        if (str.length() > 2) {
            String str2 = str.substring(str.length() - 2);
            if (str2.length() >= 2 && str2.equalsIgnoreCase("  ")) {
                Toast.makeText(dialog, "Only one space allow at time", Toast.LENGTH_LONG).show();
                // The whole text is cleared, not just the extra space. This fires onTextChanged
                // again with empty text, which the length check skips.
                editField.setText("");
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
