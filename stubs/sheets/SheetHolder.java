// Stands in for a Material sheet holder (renamed sheets.SheetHolder): the sheet view and its sheet translation.
package sheets;

import android.view.View;

public class SheetHolder {
    public final View view;
    public float sheetTranslation;

    public SheetHolder(View view) {
        this.view = view;
    }

    public void setSheetTranslation(float translation) {
        this.sheetTranslation = translation;
    }
}
