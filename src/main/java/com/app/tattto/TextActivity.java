/*
 * Lets the user style one TextView and returns an image of it. Style state is kept in fields:
 * size, shadow offset, glow radius, shadow color, two text colors, the gradient flag and the
 * chosen font path. Each slider, radio, checkbox and color picker updates its field and applies it
 * straight to mainText. One shared clickListener routes the tab buttons, the text edit dialog, the
 * color swatches, Cancel and Done. initViews must follow setContentView because it looks up every
 * view, and saveImage captures whatever mainText draws at that moment.
 */
package com.app.tattto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.material.CheckBox;
import com.app.material.RadioButton;
import com.app.material.Slider;
import com.app.tattto.adapter.FontAdapter;
import com.app.tattto.adapter.FontEntry;
import com.app.tattto.util.AppHelper;
import com.app.tattto.util.ColorPickerDialog;
import com.app.tattto.util.FontLoader;
import com.app.tattto.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

import tatoo.tattoo.design.R;
import views.HorizontalListView;

/**
 * Screen for composing a styled text label. Done renders the label to a PNG and returns its path
 * under "image" with RESULT_OK. Cancel and any save failure return RESULT_CANCELED.
 */
public class TextActivity extends BaseActivity {

    private ImageView cancelButton;
    private ImageView doneButton;
    private TextView mainText;
    private LinearLayout textSizeButton;
    private LinearLayout textColorButton;
    private LinearLayout textEffectButton;
    private LinearLayout textStyleButton;
    private ImageView textSizeIcon;
    private ImageView textColorIcon;
    private ImageView textEffectIcon;
    private ImageView textStyleIcon;
    private FrameLayout color1Frame;
    private FrameLayout color2Frame;
    private LinearLayout sizePanel;
    private LinearLayout effectPanel;
    private LinearLayout colorPanel;
    private LinearLayout stylePanel;
    private FrameLayout shadowColorFrame;
    private HorizontalListView fontList;
    private FontAdapter fontAdapter;

    private ArrayList<FontEntry> fontItems = new ArrayList<FontEntry>();

    /**
     * Blur radius for setShadowLayer. Both shadow sliders pass this and shadowOffset together, so
     * moving one slider keeps the other's last value.
     */
    private float glowRadius = 0.0f;
    /**
     * Used for both dx and dy, so a value of 5 places the shadow 5 pixels right and 5 pixels down.
     */
    private float shadowOffset = 0.0f;
    private int shadowColor = Color.BLACK;
    /**
     * Top stop of the gradient. In single-color mode it fills both stops.
     */
    private int textColor = Color.BLACK;
    /**
     * Bottom stop of the gradient, drawn only while multiColor is true.
     */
    private int gradientColor = Color.BLUE;
    /**
     * Mirrors the multicolor checkbox. The two text color pickers read it to decide which shader
     * to rebuild.
     */
    private Boolean multiColor = false;
    /**
     * Only the size slider writes this. The shadow picker reads it back after resetting the paint.
     */
    private int textSize = 18;

    private Slider textSizeSlider;
    private Slider shadowSlider;
    private Slider glowSlider;
    private Slider alphaSlider;

    private LinearLayout editButton;
    private ProgressDialog loadingDialog;
    private CheckBox multiColorCheck;
    private RadioButton normalRadio;
    private RadioButton italicRadio;
    private RadioButton boldRadio;
    private RadioButton boldItalicRadio;
    /**
     * Empty means no font has been picked. The style radios and the shadow picker then fall back
     * to the default typeface.
     */
    private String selectedFontPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there depends on it.
        setContentView(R.layout.activity_text);

        initViews();
        initExtras();
        // Logs this screen under its class name relative to the package, with no class argument.
        trackScreen(getLocalClassName(), null);
    }

    /**
     * Initialize all UI component references and set click listeners
     */
    private void initViews() {
        // A dialog of its own, separate from the inherited progressDialog, with the same title and
        // message.
        loadingDialog = new ProgressDialog(TextActivity.this);
        loadingDialog.setTitle("Loading Ad");
        loadingDialog.setMessage("Please wait while loading advt.");

        mainText = findViewById(R.id.txt_main);
        // Enables the cached bitmap that saveImage reads. saveImage enables it again before
        // building the cache.
        mainText.setDrawingCacheEnabled(true);
        doneButton = findViewById(R.id.img_done);
        cancelButton = findViewById(R.id.img_cancel);
        sizePanel = findViewById(R.id.frame_size);
        effectPanel = findViewById(R.id.frame_effect);
        colorPanel = findViewById(R.id.frame_textcolor);
        stylePanel = findViewById(R.id.frame_text_style);
        shadowColorFrame = findViewById(R.id.frame_shadow_color);
        color1Frame = findViewById(R.id.frame_color_1);
        color2Frame = findViewById(R.id.frame_color_2);
        multiColorCheck = findViewById(R.id.chk_multicolor);

        normalRadio = findViewById(R.id.radio_normal);
        italicRadio = findViewById(R.id.radio_italic);
        boldRadio = findViewById(R.id.radio_bold);
        boldItalicRadio = findViewById(R.id.radio_bold_italic);

        editButton = findViewById(R.id.lin_edit);
        textSizeButton = findViewById(R.id.lin_textsize);
        textColorButton = findViewById(R.id.lin_textcolor);
        textEffectButton = findViewById(R.id.lin_textEffect);
        textStyleButton = findViewById(R.id.lin_textStyle);
        textSizeIcon = findViewById(R.id.img_textsize);
        textColorIcon = findViewById(R.id.img_textcolor);
        textEffectIcon = findViewById(R.id.img_textEffect);
        textStyleIcon = findViewById(R.id.img_textStyle);

        // Marks the size tab as active, the same state the lin_textsize case sets.
        textSizeIcon.setSelected(true);

        textSizeSlider = findViewById(R.id.slider_text_size);
        shadowSlider = findViewById(R.id.slider_text_shadow);
        glowSlider = findViewById(R.id.slider_text_glow);
        alphaSlider = findViewById(R.id.slider_text_alpha);

        try {
            // Copies the slider's starting value to the text so that both agree before any drag.
            textSizeSlider.setValue(textSizeSlider.getValue(), true);
            mainText.setTextSize(textSizeSlider.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fires on each drag step. Only the integer value is used here.
        textSizeSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, float prevPosition, float newPosition, int prevValue, int newValue) {
                try {
                    // The rounded value is used as the size, which setTextSize reads as sp:
                    // value 24 gives 24sp.
                    textSize = newValue;
                    mainText.setTextSize(newValue);
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shadowSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, float prevPosition, float newPosition, int prevValue, int newValue) {
                try {
                    shadowOffset = newValue;
                    // Sends the full shadow again with the new offset and the current glow radius
                    // and color, because setShadowLayer replaces all four values at once.
                    mainText.setShadowLayer(glowRadius, shadowOffset, shadowOffset, shadowColor);
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        glowSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, float prevPosition, float newPosition, int prevValue, int newValue) {
                try {
                    glowRadius = newValue;
                    // Only the radius changes here; the offset and color come from the fields.
                    mainText.setShadowLayer(glowRadius, shadowOffset, shadowOffset, shadowColor);
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // Seeds the slider from the text's current alpha without animating, so the first drag
            // starts from what is shown.
            alphaSlider.setValue(mainText.getAlpha(), false);
            mainText.setAlpha(mainText.getAlpha());
        } catch (Exception e) {
            e.printStackTrace();
        }

        alphaSlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, float prevPosition, float newPosition, int prevValue, int newValue) {
                try {
                    // Uses the float position, unlike the other sliders; on this 0..1 slider it
                    // equals the value. View alpha is 0 for transparent and 1 for opaque.
                    mainText.setAlpha(newPosition);
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All these views share one listener, which dispatches on the view id.
        editButton.setOnClickListener(clickListener);
        textSizeButton.setOnClickListener(clickListener);
        textColorButton.setOnClickListener(clickListener);
        textEffectButton.setOnClickListener(clickListener);
        textStyleButton.setOnClickListener(clickListener);
        doneButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        textColorButton.setOnClickListener(clickListener);
        shadowColorFrame.setOnClickListener(clickListener);
        color1Frame.setOnClickListener(clickListener);
        color2Frame.setOnClickListener(clickListener);

        fontList = findViewById(R.id.listView);
        fontAdapter = new FontAdapter(getActivity());
        fontList.setAdapter(fontAdapter);

        // Must come after fontAdapter is created, because loading hands the list to the adapter.
        loadFontList();

        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Positions index fontItems, the same list given to the adapter, so each row
                    // matches its entry. The path is kept so the style radios can reload this
                    // font.
                    selectedFontPath = fontItems.get(position).path;
                    // The one-argument setTypeface applies the font without a style flag. The
                    // radios add bold or italic later from the stored path.
                    mainText.setTypeface(FontLoader.loadFont(getActivity(), fontItems.get(position).path));
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Toggling switches between the two-color shader and the single-color shader.
        multiColorCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Stored before drawing so that later color picks keep the same mode.
                    multiColor = isChecked;
                    if (isChecked) {
                        applyGradient();
                    } else {
                        applyPlainGradient();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The four radios act as one group by hand: each click checks itself and clears the other
        // three.
        normalRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    normalRadio.setChecked(true);
                    boldRadio.setChecked(false);
                    italicRadio.setChecked(false);
                    boldItalicRadio.setChecked(false);

                    // With a font path, the font is reloaded and combined with the style. With
                    // none, a null typeface makes TextView use the default family in that style.
                    // TextView fakes bold or italic when the typeface lacks that face.
                    if (AppHelper.isNotEmptyString(selectedFontPath)) {
                        mainText.setTypeface(FontLoader.loadFont(getActivity(), selectedFontPath), Typeface.NORMAL);
                    } else {
                        mainText.setTypeface(null, Typeface.NORMAL);
                    }
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        boldRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    normalRadio.setChecked(false);
                    boldRadio.setChecked(true);
                    italicRadio.setChecked(false);
                    boldItalicRadio.setChecked(false);

                    if (AppHelper.isNotEmptyString(selectedFontPath)) {
                        // Same as the normal radio, but requests BOLD.
                        mainText.setTypeface(FontLoader.loadFont(getActivity(), selectedFontPath), Typeface.BOLD);
                    } else {
                        mainText.setTypeface(null, Typeface.BOLD);
                    }
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        italicRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    normalRadio.setChecked(false);
                    boldRadio.setChecked(false);
                    italicRadio.setChecked(true);
                    boldItalicRadio.setChecked(false);

                    if (AppHelper.isNotEmptyString(selectedFontPath)) {
                        mainText.setTypeface(FontLoader.loadFont(getActivity(), selectedFontPath), Typeface.ITALIC);
                    } else {
                        mainText.setTypeface(null, Typeface.ITALIC);
                    }
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        boldItalicRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    normalRadio.setChecked(false);
                    boldRadio.setChecked(false);
                    italicRadio.setChecked(false);
                    boldItalicRadio.setChecked(true);

                    if (AppHelper.isNotEmptyString(selectedFontPath)) {
                        // BOLD_ITALIC sets both flags, so a font with neither face gets fake bold
                        // and a fake slant.
                        mainText.setTypeface(FontLoader.loadFont(getActivity(), selectedFontPath), Typeface.BOLD_ITALIC);
                    } else {
                        mainText.setTypeface(null, Typeface.BOLD_ITALIC);
                    }
                    mainText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Apply multi-color gradient to text
     */
    private void applyGradient() {
        try {
            // Builds a vertical gradient in view coordinates, with textColor at y 0 and
            // gradientColor at the view's height. For a view 120 pixels tall, the bottom edge is
            // fully the second color.
            int[] colors = new int[]{textColor, gradientColor};
            float[] positions = new float[]{0.0f, 1.0f};
            Shader gradient = new LinearGradient(0.0f, 0.0f, 0.0f, mainText.getHeight(),
                    colors, positions, Shader.TileMode.REPEAT);
            // A paint shader overrides the text color while drawing, so colors are changed through
            // the shader here.
            mainText.getPaint().setShader(gradient);
            mainText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Apply single color gradient (no gradient effect)
     */
    private void applyPlainGradient() {
        // Both stops hold the same color, which gives a solid fill. A shader is still needed
        // because one already set on the paint would keep overriding a plain text color.
        int[] colors = {textColor, textColor};

        try {
            float[] positions = {0.0f, 1.0f};
            Shader gradient = new LinearGradient(0.0f, 0.0f, 0.0f, mainText.getHeight(),
                    colors, positions, Shader.TileMode.REPEAT);
            mainText.getPaint().setShader(gradient);
            mainText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle click events for the text customization UI
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Swatch ids are handled here and match no case below, so besides their picker they
            // only reach the trailing updateToolState.
            switch (view.getId()) {
                case R.id.frame_shadow_color:
                    pickShadowColor();
                    break;
                case R.id.frame_color_1:
                    pickFirstColor();
                    break;
                case R.id.frame_color_2:
                    pickSecondColor();
                    break;
            }

            int id = view.getId();
            if (id == R.id.img_cancel) {
                // Cancel returns an empty intent, so the caller gets no image path.
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            } else if (id == R.id.img_done) {
                saveImage();
            } else {
                switch (id) {
                    case R.id.lin_edit:
                        // Clears the placeholder, matched ignoring case, so the dialog opens empty
                        // instead of prefilled with it.
                        if (AppHelper.isNotEmptyString(mainText.getText().toString()) && mainText.getText().toString().equalsIgnoreCase("Enter Your Text")) {
                            mainText.setText("");
                        }

                        final EditText input = new EditText(getActivity());
                        input.setHint("Enter Your Text");
                        // The text class without the multi-line flag keeps the field to one line,
                        // and suggestions are turned off.
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

                        try {
                            if (AppHelper.isNotEmptyString(mainText.getText().toString())) {
                                input.setText(mainText.getText());
                            } else {
                                input.setText("");
                            }
                        } catch (Exception e) {
                            input.setText("");
                            e.printStackTrace();
                        }

                        final MaterialDialog dialog = new MaterialDialog(getActivity());
                        dialog.setTitle("Add Text");
                        dialog.setPositiveButton("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // An empty entry clears the label rather than restoring the
                                    // placeholder.
                                    if (AppHelper.isNotEmptyString(input.getText().toString())) {
                                        mainText.setText(input.getText());
                                    } else {
                                        mainText.setText("");
                                    }
                                } catch (Exception e) {
                                    mainText.setText("");
                                    e.printStackTrace();
                                }

                                dialog.dismiss();
                            }
                        });

                        dialog.setNegativeButton("CANCEL", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Leaves mainText untouched. If the placeholder was cleared when
                                // the dialog opened, the label stays empty.
                                dialog.dismiss();
                            }
                        });

                        dialog.setContentView(input);
                        dialog.show();
                        break;

                    case R.id.lin_textsize:
                        // Each tab case selects its own icon and shows only its own panel, so
                        // exactly one of the four panels is visible afterwards.
                        try {
                            textSizeIcon.setSelected(true);
                            textColorIcon.setSelected(false);
                            textEffectIcon.setSelected(false);
                            textStyleIcon.setSelected(false);
                            sizePanel.setVisibility(View.VISIBLE);
                            effectPanel.setVisibility(View.GONE);
                            colorPanel.setVisibility(View.GONE);
                            stylePanel.setVisibility(View.GONE);
                            updateToolState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.lin_textcolor:
                        try {
                            textSizeIcon.setSelected(false);
                            textColorIcon.setSelected(true);
                            textEffectIcon.setSelected(false);
                            textStyleIcon.setSelected(false);
                            sizePanel.setVisibility(View.GONE);
                            effectPanel.setVisibility(View.GONE);
                            colorPanel.setVisibility(View.VISIBLE);
                            stylePanel.setVisibility(View.GONE);
                            updateToolState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.lin_textEffect:
                        try {
                            textSizeIcon.setSelected(false);
                            textColorIcon.setSelected(false);
                            textEffectIcon.setSelected(true);
                            textStyleIcon.setSelected(false);
                            sizePanel.setVisibility(View.GONE);
                            effectPanel.setVisibility(View.VISIBLE);
                            colorPanel.setVisibility(View.GONE);
                            stylePanel.setVisibility(View.GONE);
                            updateToolState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.lin_textStyle:
                        try {
                            textSizeIcon.setSelected(false);
                            textColorIcon.setSelected(false);
                            textEffectIcon.setSelected(false);
                            textStyleIcon.setSelected(true);
                            sizePanel.setVisibility(View.GONE);
                            effectPanel.setVisibility(View.GONE);
                            colorPanel.setVisibility(View.GONE);
                            stylePanel.setVisibility(View.VISIBLE);
                            updateToolState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

                updateToolState();
            }
        }
    };

    /**
     * Save the edited text image and return result to previous activity
     */
    private void saveImage() {
        // Declared outside the try so that the catch can close it.
        FileOutputStream stream = null;
        try {
            mainText.setDrawingCacheEnabled(true);
            mainText.buildDrawingCache();
            Bitmap bmp = mainText.getDrawingCache();

            File root = null;
            // API 30 and above write into the public Pictures directory. Older versions write to
            // the storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            } else {
                root = Environment.getExternalStorageDirectory();
            }

            // The name is fixed, so each save overwrites the previous file.
            File outputFile = new File(root, "temp.png");
            stream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value of 100 is ignored.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Logger.logError("filename", "==>" + outputFile.getAbsolutePath());

            if (AppHelper.isNotEmptyString(outputFile.getAbsolutePath())) {
                Intent returnIntent = new Intent();
                // The caller reads the absolute path from the "image" extra.
                returnIntent.putExtra("image", outputFile.getAbsolutePath());
                setResult(RESULT_OK, returnIntent);
            } else {
                setResult(RESULT_CANCELED, new Intent());
            }

            // The result is set before finish so that the caller receives it.
            stream.flush();
            stream.close();
            bmp.recycle();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    private void updateToolState() {
    }

    private void initExtras() {
    }

    /**
     * Pick first text color using color picker
     */
    private void pickFirstColor() {
        try {
            // Opens the picker preset to the current text color.
            new ColorPickerDialog(this, textColor,
                    new ColorPickerDialog.OnColorPickedListener() {
                        @Override
                        public void onColorPicked(int color) {
                            textColor = color;
                            color1Frame.setBackgroundColor(color);

                            // The shader is rebuilt in the current mode so the new color shows at
                            // once.
                            if (multiColor) {
                                applyGradient();
                            } else {
                                applyPlainGradient();
                            }
                        }
                    }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pick second color for gradient effect
     */
    private void pickSecondColor() {
        try {
            // Same flow as the first color. In single-color mode the new second color is stored
            // for later but does not change the drawing.
            new ColorPickerDialog(this, gradientColor,
                    new ColorPickerDialog.OnColorPickedListener() {
                        @Override
                        public void onColorPicked(int color) {
                            gradientColor = color;
                            color2Frame.setBackgroundColor(color);

                            if (multiColor) {
                                applyGradient();
                            } else {
                                applyPlainGradient();
                            }
                        }
                    }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pick shadow color using color picker
     */
    private void pickShadowColor() {
        try {
            new ColorPickerDialog(this, shadowColor,
                    new ColorPickerDialog.OnColorPickedListener() {
                        @Override
                        public void onColorPicked(int color) {
                            // Resetting the paint clears everything on it, so the size, color and
                            // any chosen font are restored from the fields before the new shadow
                            // is set.
                            mainText.getPaint().reset();
                            mainText.setTextSize(textSize);
                            mainText.setTextColor(textColor);

                            if (AppHelper.isNotEmptyString(selectedFontPath)) {
                                mainText.setTypeface(FontLoader.loadFont(getActivity(), selectedFontPath));
                            }

                            // Stored before setShadowLayer, because that call reads the field.
                            shadowColor = color;
                            shadowColorFrame.setBackgroundColor(shadowColor);
                            mainText.setShadowLayer(glowRadius, shadowOffset, shadowOffset, shadowColor);
                            mainText.invalidate();
                        }
                    }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Load the available fonts into the font list
     */
    private void loadFontList() {
        try {
            ArrayList<String> fonts = new ArrayList<String>();
            // If listing the font assets throws, the adapter is never given a list and the font
            // strip shows nothing.
            fonts.addAll(AppHelper.listFontAssets(getActivity()));

            for (int i = 0; i < fonts.size(); i++) {
                FontEntry entry = new FontEntry(fonts.get(i), "W");
                fontItems.add(entry);
            }

            // Hands the whole list to the adapter once, after every entry has been added.
            fontAdapter.setFonts(fontItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
