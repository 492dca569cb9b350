/*
 * Lets the user pick stickers from packs bundled in assets/sticker, one subfolder per pack, and
 * returns them as an "imgSticker" result. onCreate wires the top-bar buttons and drawer, then an
 * AsyncTask scans the assets into stickerPackArrayList. Its onPostExecute builds the drawer list
 * of packs. Picking a pack swaps in a grid adapter for it; tapping a cell flips the selected flag
 * on the shared StickerItemModel, so choices persist across pack switches and
 * getSelectedStickerPack gathers them from all packs.
 */
package com.quavitec.photomirrorcollage.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rythm.adslib.BaseActivity;
import com.squareup.picasso.Picasso;
import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.stickerview.StickerItemModel;
import com.quavitec.photomirrorcollage.stickerview.StickerPack;

import java.util.ArrayList;

public class StrickerListActivity extends BaseActivity {

    /**
     * Built only in addDrawerItems; the Done button and drawer callbacks read it, and
     * notifyItemOnAction checks it for null.
     */
    private NavigationDrawerAdapter mAdapter;
    private DrawerLayout mDrawerLayout;
    private RecyclerView navRecylerView;
    RecyclerView stickerList;
    ImageView imgBack,imgDone,drawerToggle;
    TextView txtTitleText;
    /**
     * Filled by loadAssetsData and handed by reference to the drawer adapter, which also reads it
     * directly when collecting selections.
     */
    ArrayList<StickerPack> stickerPackArrayList = new ArrayList<>();
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sticker_list_activity);
        navRecylerView = findViewById(R.id.navRecylerView);
        navRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLayout = findViewById(R.id.drawer_layout);
        imgBack = findViewById(R.id.imgBack);
        imgDone = findViewById(R.id.imgDone);
        drawerToggle = findViewById(R.id.drawerToggle);
        txtTitleText = findViewById(R.id.txtTitleText);
        stickerList = findViewById(R.id.stickerList);
        // Four sticker cells per row.
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts selections from every pack, not only the one on screen; with none
                // selected the screen stays open and shows a toast.
                if(mAdapter.getSelectedStickerPack().size() > 0){
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("imgSticker",mAdapter.getSelectedStickerPack());
                    // The caller gets the selection under the key "imgSticker" with RESULT_OK; the
                    // back arrow finishes without setting a result here.
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();
                }else {
                    Toast.makeText(StrickerListActivity.this,"Please select at least one stricker",Toast.LENGTH_SHORT).show();
                }
            }
        });

        drawerToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START, true);
            }
        });

        // Must run in onCreate because onPostCreate calls syncState on the toggle it creates.
        setupDrawer();
        new AsyncTask<Void,Void,Void>(){
            ProgressDialog progressDialog;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(StrickerListActivity.this);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The Runnable is queued on the main thread before doInBackground returns, and
                // onPostExecute is queued only after that, so the scan finishes before
                // addDrawerItems reads the list.
                StrickerListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAssetsData();
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // With no packs found the drawer stays empty and no grid adapter is ever set.
                addDrawerItems();
            }
        }.execute();
    }

    public void loadAssetsData(){
        try {
            // parent folder name
            String[] dirPath = StrickerListActivity.this.getAssets().list("sticker");
            for (int i=0;i<dirPath.length;i++){
                // sub folder name
                String[] fileNames = StrickerListActivity.this.getAssets().list("sticker/"+dirPath[i]);
                StickerPack stickerPack = new StickerPack();
                stickerPack.setPackName(dirPath[i]);
                ArrayList<StickerItemModel> stickerItemModelArrayList = new ArrayList<>();
                for (int j=0;j<fileNames.length;j++){
                    // get sub folder value
                    if(fileNames[j].equals("icon.png")){
                        stickerPack.setIconName(dirPath[i]+"/"+fileNames[j]);
                    }else {
                        StickerItemModel stickerItemModel = new StickerItemModel();
                        stickerItemModel.setStickerName(dirPath[i]+"/"+fileNames[j]);
                        stickerItemModelArrayList.add(stickerItemModel);
                    }
                }
                stickerPack.setStickerItemModelArrayList(stickerItemModelArrayList);
                stickerPackArrayList.add(stickerPack);
            }

        } catch (Exception e) {
            // An exception stops the scan, but packs already added stay in the list and are still
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //function that adds menu items
    private void addDrawerItems() {
        mAdapter = new NavigationDrawerAdapter(StrickerListActivity.this, stickerPackArrayList);
        navRecylerView.setAdapter(mAdapter);
        // select the first pack if the list has been laid out by then
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clicking row 0 runs its listener, which fills the sticker grid with the first
                // pack and closes the drawer. There is no row 0 before the first layout pass, or
                // when no pack was found.
                RecyclerView.ViewHolder firstRow = navRecylerView.findViewHolderForAdapterPosition(0);
                if (firstRow != null) {
                    firstRow.itemView.performClick();
                }
            }
        }, 1);
    }

    //set up navigation drawer items, icon and listeners
    private void setupDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(StrickerListActivity.this,
                mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerToggle.setVisibility(View.GONE);
                // The count spans all packs and reads the adapter built in addDrawerItems.
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size()+" Items Selected");
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                drawerToggle.setVisibility(View.VISIBLE);
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size()+" Items Selected");
                invalidateOptionsMenu();
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Routes drawer open and close events to the callbacks above, which hide the custom
        // drawerToggle button while the drawer is open and show it again when it closes.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle's indicator in line with the drawer's current open or closed state
        // after creation or restore.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
    // data adapter for navigation drawer
    class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        /**
         * The same list object as stickerPackArrayList; no copy is made.
         */
        private ArrayList<StickerPack> mData;

        // data is passed into the constructor
        NavigationDrawerAdapter(Context context, ArrayList<StickerPack> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the cell layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.navigation_list_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the textview in each cell
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final StickerPack stickerPack = mData.get(position);
            // The icon name is relative to the sticker folder, as built in loadAssetsData.
            Picasso.with(StrickerListActivity.this).load("file:///android_asset/sticker/"+stickerPack.getIconName()).into(holder.imgCategoriIcon);
            holder.textCategoryName.setText(stickerPack.getPackName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawerLayout.closeDrawer(Gravity.START, true);
                    // Each tap builds a fresh grid adapter, so its checkboxes are drawn from the
                    // models' selected flags rather than from earlier views.
                    stickerList.setAdapter(new MyRecyclerViewAdapter(StrickerListActivity.this,stickerPack));
                }
            });
        }

        // total number of cells
        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Walks stickerPackArrayList in pack order, then file order, and returns a new list on
         * each call, empty when nothing is selected.
         */
        public ArrayList<StickerItemModel> getSelectedStickerPack(){
            ArrayList<StickerItemModel> stickerItemModelArrayList = new ArrayList<>();
            for(int i = 0;i<stickerPackArrayList.size();i++){
                for(int j = 0;j<stickerPackArrayList.get(i).getStickerItemModelArrayList().size();j++){
                    if (stickerPackArrayList.get(i).getStickerItemModelArrayList().get(j).isSelected()){
                        stickerItemModelArrayList.add(stickerPackArrayList.get(i).getStickerItemModelArrayList().get(j));
                    }
                }
            }
            return stickerItemModelArrayList;
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgCategoriIcon;
            TextView textCategoryName;

            ViewHolder(View itemView) {
                super(itemView);
                imgCategoriIcon = itemView.findViewById(R.id.imgCategoriIcon);
                textCategoryName = itemView.findViewById(R.id.textCategoryName);
            }
        }

        // convenience method for getting data at click position
        StickerPack getItem(int id) {
            return mData.get(id);
        }
    }


    /**
     * Grid adapter for a single pack; each cell shows the sticker image and a checkbox that
     * mirrors the model's selected flag.
     */
    class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private StickerPack stickerPack;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, StickerPack stickerPack) {
            this.mInflater = LayoutInflater.from(context);
            this.stickerPack = stickerPack;
        }

        // inflates the cell layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.sticker_list_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the image and checkbox in each cell
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final StickerItemModel stickerItemModel = stickerPack.getStickerItemModelArrayList().get(position);
            Picasso.with(StrickerListActivity.this).load("file:///android_asset/sticker/"+stickerItemModel.getStickerName()).into(holder.stickerItem);
            // Set on every bind because a recycled cell still holds the previous item's checkbox
            // state.
            holder.checkboxSelect.setChecked(stickerItemModel.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model flag changes first, so the choice survives rebinds and pack
                    // switches; the checkbox is then updated to match.
                    boolean isSelected = !stickerItemModel.isSelected();
                    stickerItemModel.setSelected(isSelected);
                    holder.checkboxSelect.setChecked(isSelected);
                    notifyItemOnAction();
                }
            });
        }

        /**
         * Refreshes the title count across all packs; before the drawer adapter exists there is
         * nothing to count, so the title is left as is.
         */
        void notifyItemOnAction(){
            if (mAdapter != null){
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size()+" Items Selected");
            }
        }

        // total number of cells
        @Override
        public int getItemCount() {
            return stickerPack.getStickerItemModelArrayList().size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView stickerItem;
            CheckBox checkboxSelect;
            ViewHolder(View itemView) {
                super(itemView);
                stickerItem = itemView.findViewById(R.id.stickerItem);
                checkboxSelect = itemView.findViewById(R.id.checkboxSelect);
            }
        }

        // convenience method for getting data at click position
        StickerItemModel getItem(int position) {
            return stickerPack.getStickerItemModelArrayList().get(position);
        }
    }
}
