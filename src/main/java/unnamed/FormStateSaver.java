/*
 * Saves the action view's form fields into a Bundle, keyed by each field's parameter key. Text
 * fields save their text, spinners save their selected position, and other view types are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2910072.view.ActionView;

import java.util.ArrayList;

public final class FormStateSaver implements SaveStateListener {
    private ActionView actionView;

    public FormStateSaver(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onSaveState(Bundle outState) {
        // The list is cast unchecked, so any element that is not a FormField makes the loop throw
        // ClassCastException.
        for (FormField field : (ArrayList<FormField>) ActionView.getFormFields(actionView)) {
            if (field.view instanceof EditText) {
                outState.putString(field.params.key, ((EditText) field.view).getText().toString());
            } else if (field.view instanceof Spinner) {
                outState.putInt(field.params.key, ((Spinner) field.view).getSelectedItemPosition());
            }
        }
    }
}
