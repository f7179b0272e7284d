/*
 * Runs the shooting and merging of numbered tiles in five columns: column n keeps its values in
 * aln and its tile groups in objn, matched by index. getGameActor hands out the next tile with a
 * click listener; a touch picks the column from x, appends the value and tile, slides the tile to
 * its slot, then rebuilds every column from its values with arrangeGame and passes the lane to
 * MovementClass. columnMatch merges equal neighbours inside a column and rowMatch merges equal
 * neighbours across a row into the left column, each re-running itself from animation end
 * callbacks. All state is static and shared with gameScreen, MovementClass and GameActor, so the
 * order of steps is set by action durations.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

import java.util.ArrayList;

public class GameActor1
{
    /**
     * Values of column 1, one Integer per tile, index 0 drawn highest at y 1024 and each later one
     * 128 lower; al2 to al5 hold columns 2 to 5, and obj1 to obj5 hold the tile groups at the same
     * indices.
     */
    public static ArrayList al1 = new ArrayList();
    /**
     * Preview of the next tile on gameScreen.aglaStage; its value becomes text on the following
     * getGameActor call.
     */
    public static Group aglaGroup;
    public static ArrayList<Group> obj1 = new ArrayList<Group>();
    public static ArrayList<Group> obj2 = new ArrayList<Group>();
    public static ArrayList<Group> obj3 = new ArrayList<Group>();
    public static ArrayList<Group> obj4 = new ArrayList<Group>();
    public static ArrayList<Group> obj5 = new ArrayList<Group>();
    /**
     * Game groups made after each drop, newest last; the drop hides the newest, and merge
     * callbacks and error handlers show it again.
     */
    public static ArrayList<Group> all = new ArrayList<Group>();
    static Runtime r = Runtime.getRuntime();
    static Label.LabelStyle labelStyle;
    /**
     * The font of the tiles' hidden value labels and of emptyMove's "value+" label, loaded once by
     * getGroup, which builds every tile that emptyMove is given.
     */
    static BitmapFont tileFont;
    /**
     * The tile waiting to be shot; arrangeArrayListForGame appends this shared reference, so it
     * must be set before a touch is handled.
     */
    public static Group imgGroup;
    /**
     * Target y of the shot tile: 1024 minus 128 for each tile already in the chosen column.
     */
    static float tileUdan;
    public static ClickListener clk;
    public static ArrayList al2 = new ArrayList();
    public static ArrayList al3 = new ArrayList();
    public static ArrayList al4 = new ArrayList();
    public static ArrayList al5 = new ArrayList();
    /**
     * Value of the preview tile, carried into text by the next getGameActor call.
     */
    static int aglaText;
    static float lane;
    /**
     * Seven rows by five columns; rowMatch fills row i with entry i of each column list, and cells
     * that a column list doesn't reach are 0.
     */
    static int[][] matrix ={{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0}};
    static int count6=0;
    static int textCount=0;
    /**
     * count1 to count5 become 1 once their column takes its first tile; game counts drops and goes
     * back to 0 at 10 when bharaGroup has children.
     */
    public static int count1,count2,count3,count4,count5,game;
    public static int text;
    /**
     * Counts merges chained by columnMatch; only increased here, and above 4 columnMatch stops
     * calling itself.
     */
    static int columnMergeCount=0;

    /**
     * Builds one tile: the image sits at x 240 inside a 600 by 1280 group placed at (60,110), so
     * moving the group moves the tile. A new texture is loaded on every call, the font only on the
     * first, and the shared labelStyle is replaced each time.
     */
    public static Group getGroup(int value)
    {

        labelStyle = new Label.LabelStyle();
        if(tileFont == null)
            tileFont = new BitmapFont(Gdx.files.internal("abc.fnt"));
        labelStyle.font = tileFont;
        // Values above 8192 use the 8192 image, and because value itself is replaced the hidden
        // label reads 8192 too.
        if(value >= 8192)
            value = 8192;
        Image img = new Image(MianClass.getTexture("images//" + value + ".png"));
        img.setPosition(240,0);
        labelStyle.fontColor = Color.WHITE;
        final Label label1 = new Label(String.valueOf(value), labelStyle);
        label1.setSize(100, 130);
        label1.setPosition(250,10);
        label1.setAlignment(Align.center);
        Group imgGroup = new Group();
        imgGroup.setSize(600,1280);
        imgGroup.setPosition(60,110);
        imgGroup.addActor(img);
        imgGroup.addActor(label1);
        label1.setVisible(false);
        return  imgGroup;
    }

    /**
     * Prepares the next shot: the tile takes the previous preview's value, or a random one on the
     * first call, and a new preview is drawn. A touch on the returned group runs the whole drop as
     * chained actions: mta1 slides the tile to tileUdan in 0.3 s, mta then runs 0.02 s and
     * rebuilds all columns from their values, and 0.01 s later a new game group is made and
     * MovementClass.methodCall gets the lane.
     */
    public static  Group getGameActor()
    {
        // Only the first call draws a fresh random value; every later tile reuses the preview the
        // player has already seen.
        if(textCount == 0){
            text = GameActor.getRandomText();
            textCount=1;
        }
        else
            text = aglaText;
        aglaText = GameActor.getRandomText();
        aglaGroup = getGroup(aglaText);
        // Only the preview's image, its first child, is shrunk to 90 by 90; the label keeps its
        // size.
        aglaGroup.getChildren().first().setSize(90,90);
        aglaGroup.setPosition(-110,1150);
        // Clearing first keeps a single preview on aglaStage.
        gameScreen.aglaStage.clear();
        gameScreen.aglaStage.addActor(aglaGroup);
        imgGroup = getGroup(text);
        clk = new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button)
            {
                // While paused with no drop made yet, a touch unpauses.
                if(ScorePanel.pauseCount == 1 && all.size() ==  0)
                    ScorePanel.pauseCount = 0;
                gameScreen.shootBlock = 0;
                gameScreen.pos=0;
                MovementClass.gameLoopCount=0;
                MovementClass.timeBachat = 0;
                // A shot starts only while gameScreen.group is above y 228; otherwise the touch
                // just disables gameGroup below.
                if(gameScreen.group.getY() > 228)
                {
                	gameScreen.gameGroup.setTouchable(Touchable.disabled);
                    MoveToAction mta =new MoveToAction()
                    {
                        @Override
                        public void end()
                        {
                        	// After ten drops with tiles present, game restarts at 0 and the
                        	// children are removed; the clear below empties bharaGroup in every
                        	// case.
                        	if(gameScreen.bharaGroup.getChildren().size>0 && game==10) {
                        		game=0;
                        		gameScreen.bharaGroup.getChildren().removeRange(0,gameScreen.bharaGroup.getChildren().size - 1);
                        	}
                        	
                        	// Every column is redrawn from its value list, so tiles dropped or
                        	// merged in the lists vanish on screen.
                        	gameScreen.bharaGroup.clear();
                            // Column offsets step by 120 from -180; with the image at x 240 inside
                            // its group, images sit at 60, 180, 300, 420 and 540.
                            arrangeGame(obj1,al1,-180);
                            arrangeGame(obj2,al2,-60);
                            arrangeGame(obj3,al3,60);
                            arrangeGame(obj4,al4,180);
                            arrangeGame(obj5,al5,300);
                            // MianClass.pauseSound sets popSound to null, hence the check.
                            if (MianClass.popSound != null)
                                MianClass.popSound.play();
                            gameScreen.bharaGroup.addAction(Actions.sequence(Actions.delay(0.01f), Actions.run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Each drop raises both positions by 30 while gameScreen.group
                                    // is below y 1100.
                                    if(gameScreen.group.getY()<1100)
                                    {
                                        gameScreen.GroupPositionY+= 30;
                                        gameScreen.bharaGroupPositionY += 30;
                                    }
                                    gameScreen.getGameGroup();
                                    game++;
                                    // The new game group is kept but hidden until a merge callback
                                    // or error handler shows it.
                                    all.add(gameScreen.gameGroup);
                                    all.get(all.size() - 1).setVisible(false);
                                    // lane is the column picked by the touch, 1 to 5.
                                    MovementClass.methodCall((int) lane);
                                }
                            })));
                        }

                    };
                    // pick the column from the touch position, each column is 120 wide
                    if (x > 0 && x < 120) {
                        lane = 1;
                        // The value goes in first, then arrangeArrayListForGame reads obj1's size
                        // before adding the tile, so the target y is the slot under the existing
                        // tiles.
                        al1.add(text);
                        arrangeArrayListForGame(al1,obj1,count1);
                        imgGroup.setPosition(-180,gameScreen.transparent.getY());
                        mta.setPosition(-180,tileUdan);
                        mta.setDuration(0.4f);
                        if(count1==0)
                            count1=1;
                    }
                    else if (x > 120 && x < 240) {
                        // x is local to the 600 wide tile group; for example x 130 takes this
                        // branch, lane 2, column offset -60.
                        lane = 2;
                        al2.add(text);
                        arrangeArrayListForGame(al2,obj2,count2);
                        imgGroup.setPosition(-60,gameScreen.transparent.getY());
                        mta.setPosition(-60,tileUdan);
                        mta.setDuration(0.4f);
                        if(count2==0)
                            count2=1;
                    }
                    else if (x > 240 && x < 360) {
                        lane = 3;
                        al3.add(text);
                       arrangeArrayListForGame(al3,obj3,count3);
                        imgGroup.setPosition(60,gameScreen.transparent.getY());
                        mta.setPosition(60,tileUdan);
                        mta.setDuration(0.4f);
                        if(count3==0)
                            count3=1;
                    }
                    else if (x > 360 && x < 480) {
                        lane = 4;
                        al4.add(text);
                        arrangeArrayListForGame(al4,obj4,count4);
                        imgGroup.setPosition(180,gameScreen.transparent.getY());
                        mta.setPosition(180,tileUdan);
                        mta.setDuration(0.4f);
                        if(count4==0)
                            count4=1;
                    }
                    else if (x > 480 && x < 600) {
                        lane = 5;
                        al5.add(text);
                        arrangeArrayListForGame(al5,obj5,count5);
                        imgGroup.setPosition(300,gameScreen.transparent.getY());
                        mta.setPosition(300,tileUdan);
                        mta.setDuration(0.4f);
                        if(count5==0)
                            count5=1;
                    }
                    // Replaces the 0.4 s set in the branch, so mta lasts 0.02 s.
                    mta.setDuration(0.02f);
                    gameScreen.bharaGroup.addActor(imgGroup);
                    MoveToAction mta1 =new MoveToAction()
                    {
                        @Override
                        public void end() {
                            // Before the final short move the columns are cleared and laid out
                            // again through GameActor.setObjectPosition.
                            gameScreen.bharaGroup.clear();
                            GameActor.setObjectPosition(obj1);
                            GameActor.setObjectPosition(obj2);
                            GameActor.setObjectPosition(obj3);
                            GameActor.setObjectPosition(obj4);
                            GameActor.setObjectPosition(obj5);
                            imgGroup.setPosition(imgGroup.getX(),tileUdan);
                            imgGroup.addAction(mta);
                        }

                    };
                    // mta1 keeps the tile's x and only moves it to tileUdan.
                    mta1.setPosition(imgGroup.getX(),tileUdan);
                    mta1.setDuration(0.3f);
                    imgGroup.addAction(mta1);
                    // Removing the listener lets each tile be shot once.
                    imgGroup.removeListener(clk);
                }
                // gameGroup stops taking touches on every touch, also when no shot starts.
                gameScreen.gameGroup.setTouchable(Touchable.disabled);
                return  true;
            }
        };
        imgGroup.addListener(clk);
        
        return imgGroup;
    }

    /**
     * Sets tileUdan to the slot below the n tiles already in group, 1024 - 128n, for example 1024
     * for n 0 and 768 for n 2 (the empty branch gives the same 1024), then appends the shared
     * imgGroup.
     */
    private static void arrangeArrayListForGame(ArrayList laneValues, ArrayList<Group> group,int count)
    {
        if(group.size()>0)
        {
            tileUdan = 1152 - group.size()*128 - 128;
        }
        else
        {
            tileUdan = 1024;
        }
        group.add(imgGroup);
    }

    /**
     * Floats a "value+" label from (250,10) to (250,-250) inside the given group over 0.6 s, then
     * hides and removes it. It replaces the shared labelStyle just as getGroup does. If building
     * the label throws, gameScreen.bharaGroup is cleared and all five columns are laid out again.
     */
    public static void emptyMove(int value, Group bharaGroup)
    {
        try{
            labelStyle = new Label.LabelStyle();
            labelStyle.font = tileFont;
            labelStyle.fontColor = Color.WHITE;
            Label label = new Label(String.valueOf(value)+"+", labelStyle);
            label.setSize(100,130);
            label.setPosition(250,10);
            label.setAlignment(Align.center);
            bharaGroup.addActor(label);
            MoveToAction mta = new MoveToAction()
            {
                @Override
                public void end()
                {
                    label.setVisible(false);
                	label.remove();
                }
            };
            mta.setPosition(250,-250);
            mta.setDuration(0.6f);
            label.addAction(mta);
        }
        catch(Exception e){
        	gameScreen.bharaGroup.clear();
            GameActor.setObjectPosition(obj1);
            GameActor.setObjectPosition(obj2);
            GameActor.setObjectPosition(obj3);
            GameActor.setObjectPosition(obj4);
            GameActor.setObjectPosition(obj5);
        }
    }

    /**
     * Replaces a column's tile groups with fresh ones made from its values: old groups are hidden
     * and dropped, then each value gets a tile at x PositionX from y 1024 down in steps of 128,
     * added to gameScreen.bharaGroup. Values [2,4,8] give tiles at 1024, 896 and 768. Building
     * stops at the first value from 10 to 15, leaving it and later entries without a tile; with no
     * values the groups are left as they are.
     */
    public static void arrangeGame(ArrayList<Group> groups,ArrayList<Integer> values,int PositionX) {
        if (values.size() > 0) {
            int j = 0;
            float k = 1024;
            for (int i = 0; i < groups.size();i++)
                groups.get(i).setVisible(false);
            groups.clear();
            while (j < values.size())
            {
                final int text1 = values.get(j);
                if(text1 >= 10 && text1 <= 15)
                    break;
                final Group imgGroup =  getGroup(text1);
                imgGroup.setPosition(PositionX,k);
                k = k - 128;
                groups.add(imgGroup);
                gameScreen.bharaGroup.addActor(imgGroup);
                j++;
            }
        }
    }

    /**
     * Merges the first pair of equal neighbours in one column, at i and i+1: both go and temp*2
     * takes index i, so [4,4,2] becomes [8,2]. On screen two copies of the old value stand in for
     * the pair, the upper one slides 128 down onto the lower in 0.3 s and the doubled tile is then
     * shown. After 0.4 s the column is moved, searched again and, on the first round, rowMatch
     * starts. Any exception shows the newest game group.
     */
    public synchronized static void columnMatch(int position,final ArrayList<Group> groups,final ArrayList<Integer> values)
    {
        try{
            if (values.size()>1) {
                for (int i = 0; i < values.size() - 1; i++) {
                    final int temp = values.get(i);
                    if (temp == values.get(i + 1))
                    {

                        final Group firstGroup = groups.get(i);
                        Group secondGroup = groups.get(i + 1);
                        final float actorX = secondGroup.getX();
                        final float actorY = secondGroup.getY();
                        gameScreen.bharaGroup.removeActor(firstGroup);
                        gameScreen.bharaGroup.removeActor(secondGroup);
                        // Removing index i twice drops both tiles, since the second shifts into i.
                        groups.remove(i);
                        groups.remove(i);
                        values.remove(i);
                        values.remove(i);
                        Group imgGroup0 = getGroup(temp);
                        Group imgGroup2 = getGroup(temp*2);
                        Group imgGroup1 = getGroup(temp);
                        // imgGroup0 stands where the first tile sat, 128 above the second in
                        // arrangeGame's layout.
                        imgGroup0.setPosition(actorX,actorY + 128);
                        imgGroup1.setPosition(actorX,actorY);
                        imgGroup2.setPosition(actorX,actorY);
                        groups.add(i,imgGroup2);
                        values.add(i, temp * 2);
                        MovementClass.for2048Value = temp * 2;
                        gameScreen.bharaGroup.addActor(imgGroup0);
                        gameScreen.bharaGroup.addActor(imgGroup1);
                        gameScreen.bharaGroup.addActor(imgGroup2);
                        imgGroup2.setVisible(false);
                        imgGroup0.addAction(Actions.moveTo(actorX, actorY, 0.3f));
                        // mta targets the tile's current spot, so it only waits 0.3 s before
                        // swapping the copies for the doubled tile.
                        MoveToAction mta =new MoveToAction()
                        {
                            @Override
                            public void end() {
                                all.get(all.size()-1).setVisible(true);
                                if(gameScreen.group.getY()<1100)
                                {
                                    gameScreen.GroupPositionY+= 30;
                                    gameScreen.bharaGroupPositionY += 30;
                                }
                                imgGroup0.setVisible(false);
                                imgGroup1.setVisible(false);
                                imgGroup2.setVisible(true);
                            }
                        };
                        mta.setPosition(actorX,actorY);
                        mta.setDuration(0.3f);
                        imgGroup2.addAction(mta);
                        // mta1 likewise waits, 0.4 s, so it ends after mta has swapped the tiles.
                        MoveToAction mta1 =new MoveToAction()
                        {
                            @Override
                            public void end()
                            {
                                columnMergeCount++;
                                all.get(all.size()-1).setVisible(true);
                                MovementClass.moveColumn(position,1);
                                // The chain of merges stops once columnMergeCount passes 4, even
                                // if equal pairs remain.
                                if(columnMergeCount <= 4)
                                    columnMatch(position, groups, values);
                                // rowMatch starts only while round is 0, and setting it to 1 first
                                // keeps the next chained merges from starting it again.
                                if(MovementClass.round==0)
                                {
                                    MovementClass.round=1;
                                    rowMatch();
                                }

                            }

                        };
                        mta1.setPosition(actorX,actorY);
                        mta1.setDuration(0.4f);
                        imgGroup1.addAction(mta1);
                        // One pair per call; any further pair is handled by the recursive call.
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {if(all.size()>0)
            all.get(all.size()-1).setVisible(true);
        }
    }


    static TextureRegion[] sprite;
    /**
     * Loads rect1.png to rect8.png into a new array of eight regions, each with its own texture,
     * stores it in sprite and returns it; every call loads them again.
     */
    public static TextureRegion[] drawSpriteAnimation()
    {
        sprite = new TextureRegion[8];
        int counter=0;
        for(int i=1;i<=8;i++,counter++) {
            sprite[counter] = new TextureRegion(MianClass.getTexture("rect" + i + ".png"));
        }
        return sprite;
    }

  
    /**
     * Merges equal values that sit at the same index in two neighbouring columns into the left
     * column. The matrix is refilled from al1 to al5, then each of the seven rows takes its first
     * equal pair. Example: al1 [4] and al2 [4] give row 0 as 4,4,0,0,0; the merge leaves al1 [8]
     * and al2 empty, the right tile slides onto the left in 0.3 s, and after 0.1 s the columns are
     * re-laid and rowMatch runs again to catch new pairs. An exception shows the newest game group
     * and stops.
     */
    public synchronized  static void rowMatch()
    {
    	// k, the matrix column of the right list, is set by a found pair and stays set for later
    	// rows; temp, reset per row, decides whether a row merges.
    	int k=0;
        // copy the column values into a row by column grid
        for(int i=0;i<7;i++)
        {
            for(int j=0;j<5;j++)
            {
                matrix[i][j]=0;
                if(j==0)
                {
                    if(al1.size()>=i+1)
                        matrix[i][j]= (int) al1.get(i);
                }
                else if(j==1)
                {
                    if(al2.size()>=i+1)
                        matrix[i][j]= (int) al2.get(i);
                }
                else if(j==2)
                {
                    if(al3.size()>=i+1)
                        matrix[i][j]= (int) al3.get(i);
                }
                else if(j==3)
                {
                    if(al4.size()>=i+1)
                        matrix[i][j]= (int) al4.get(i);
                }
                else if(j==4)
                {
                    if(al5.size()>=i+1)
                        matrix[i][j]= (int) al5.get(i);
                }
            }
        }

        ArrayList<Group> leftGroups=null;
        ArrayList<Group> rightGroups=null;
        ArrayList leftValues=null;
        ArrayList rightValues=null;
        int temp = 0;
        float srcPosX=0,srcPosY=0;		
        for(int j=0;j<7;j++)
        {
            temp = 0;
            for(int i=0;i<4;i++)
            {
                try{
                    if(matrix[j][i]!= 0 )
                    {
                        int k1=i+1;
                        if(matrix[j][i] == matrix[j][k1])
                        {
                            if(i==0)
                            {
                                // Both columns must really hold entry j.
                                if(al1.size()>=j+1 && al2.size()>=j+1)
                                {temp = matrix[j][i];
                                    // The merged tile will take the left tile's position.
                                    srcPosX = obj1.get(j).getX();
                                    srcPosY = obj1.get(j).getY();
                                    if(temp==0)
                                        temp= MovementClass.for2048Value*2;
                                    leftGroups = obj1;
                                    rightGroups = obj2;
                                    leftValues = al1;
                                    rightValues = al2;
                                    k=1;
                                    break;
                                }}
                            if(i==1)
                            {
                                if(al2.size()>=j+1 && al3.size()>=j+1)
                                {temp = matrix[j][i];
                                    srcPosX = obj2.get(j).getX();
                                    srcPosY = obj2.get(j).getY();
                                    leftGroups = obj2;
                                    rightGroups = obj3;
                                    leftValues = al2;
                                    rightValues = al3;
                                    k=2;
                                    break;
                                }}
                            if(i==2)
                            {
                                if(al3.size()>=j+1 && al4.size()>=j+1)
                                {temp = matrix[j][i];
                                    srcPosX = obj3.get(j).getX();
                                    srcPosY = obj3.get(j).getY();
                                    leftGroups = obj3;
                                    rightGroups = obj4;
                                    leftValues = al3;
                                    rightValues = al4;
                                    k=3;
                                    break;
                                }}
                            if(i==3)
                            {
                                if(al4.size()>=j+1 && al5.size()>=j+1)
                                {temp = matrix[j][i];
                                    srcPosX = obj4.get(j).getX();
                                    srcPosY = obj4.get(j).getY();
                                    leftGroups = obj4;
                                    rightGroups = obj5;
                                    leftValues = al4;
                                    rightValues = al5;
                                    k=4;
                                    break;
                                }}
                            // only the first equal pair of a row is considered
                            break;
                        }
                    }
                }
                catch(Exception e){
                    if(all.size()>0)
                        all.get(all.size()-1).setVisible(true);
                    return;
                }

            }
            if(k!=0 && temp !=0)
            {
                try{
                    // The pair doubles, for example two 4s give 8.
                    int tem = temp * 2;
                    final Group rightGroup = rightGroups.get(j);
                    final Group merge = getGroup(tem);
                    merge.setPosition(srcPosX, srcPosY);
                    gameScreen.bharaGroup.addActor(merge);
                    merge.setVisible(false);
                    // Entry j leaves both columns and the doubled value returns at j of the left
                    // one, so the left column keeps its length and the right one shrinks by one.
                    leftGroups.remove(j);
                    rightGroups.remove(j);
                    leftValues.remove(j);
                    rightValues.remove(j);
                    leftValues.add(j,tem);
                    leftGroups.add(j,merge);
                    // The right column's entries above j moved down one index, so the rows still to
                    // come read them again.
                    for(int r=j;r<7;r++)
                        matrix[r][k]= rightValues.size()>r ? (int) rightValues.get(r) : 0;
                    // The right tile slides onto the left spot over 0.3 s while the hidden merged
                    // tile waits 0.1 s.
                    rightGroup.addAction(Actions.moveTo(srcPosX, srcPosY,0.3f));
                    MoveToAction mta1 =new MoveToAction()
                    {
                        @Override
                        public void end()
                        {
                            // After 0.1 s the columns are laid out again, the merged tile is shown
                            // and the scan repeats.
                            gameScreen.bharaGroup.clear();
                            GameActor.setObjectPosition(obj1);
                            GameActor.setObjectPosition(obj2);
                            GameActor.setObjectPosition(obj3);
                            GameActor.setObjectPosition(obj4);
                            GameActor.setObjectPosition(obj5);
                            rightGroup.setVisible(false);
                            merge.setVisible(true);
                            rowMatch();
                        }
                    };
                    mta1.setDuration(0.1f);
                    mta1.setPosition(srcPosX,srcPosY);
                    merge.addAction(mta1);
                }
                catch(Exception e){
                    if(all.size()>0)
                        all.get(all.size()-1).setVisible(true);
                    return;
                }
            }
        }
    }

}
