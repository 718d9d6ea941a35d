package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the Places SDK's place search screen (Places is not served): a search field over
 * the places of assets/places.json ({"name", "lat", "lng"}); the places whose name holds the typed
 * text are listed, and a tap answers that place (Autocomplete.getPlaceFromIntent) and closes.
 */
public class AutocompleteActivity extends Activity {
    private JsonArray places = new JsonArray();
    private LinearLayout results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places come from the app's assets file, not from the Places service the library queries.
        try (Reader reader = new InputStreamReader(getAssets().open("places.json"), StandardCharsets.UTF_8)) {
            places = JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            places = new JsonArray();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setId(android.R.id.input);
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        results.setId(android.R.id.list);
        root.addView(query);
        root.addView(results);
        setContentView(root);
        query.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    private void search(String text) {
        results.removeAllViews();
        String typed = text.trim().toLowerCase(Locale.ROOT);
        if (typed.isEmpty()) return;
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            String name = place.get("name").getAsString();
            // Matches any name holding the typed text, ignoring case and in file order, unlike the
            // service's ranked predictions.
            if (!name.toLowerCase(Locale.ROOT).contains(typed)) continue;
            TextView row = new TextView(this);
            row.setText(name);
            row.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra(Autocomplete.EXTRA_NAME, name);
                data.putExtra(Autocomplete.EXTRA_LAT, place.get("lat").getAsDouble());
                data.putExtra(Autocomplete.EXTRA_LNG, place.get("lng").getAsDouble());
                setResult(RESULT_OK, data);
                finish();
            });
            results.addView(row);
        }
    }
}
