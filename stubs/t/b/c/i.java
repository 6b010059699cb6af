/* Stand-in for the obfuscated name of androidx.appcompat.app.AppCompatActivity: the activity base class. */
package t.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class i extends AppCompatActivity {
    public i() {
        super();
    }
}
