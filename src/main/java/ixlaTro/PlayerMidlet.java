/*
 * Starts the tag player. startApp loads a theme, builds the play, tags, search, save and
 * tag-playlist screens, and wires each command to the widgets it needs. It then reads the saved
 * folder into PlayerConfig.selectedPath and either opens the save screen or scans the folder and
 * opens the play screen. A background thread in run() rewrites the counters, the times and the
 * current track label every second while holding the PlaybackController lock. The static helpers
 * give the command and listener classes access to the private screens, lists and selectedTag, and
 * they run the tag actions against the tagDB store through TagStore.
 */
package ixlaTro;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.as;
import unnamed.bd;
import unnamed.bf;
import unnamed.bj;

/**
 * This MIDlet implements a simple audio player whose tracks can be tagged.
 */
public class PlayerMidlet extends MIDlet implements Runnable, unnamed.x {

	/**
	 * The version and credits, shown by the exit dialog and by AboutCommand.
	 */
	static final String ABOUT = "TagPlayer v1.03 for J2ME\n\n(c) 2010 Alex Sample\n\nПеревод: [Sample Team]\n& sampleuser\n";

	private unnamed.bf exitButton;
	private unnamed.bf yesButton;
	private unnamed.bf noButton;
	private unnamed.bf confirmButton;
	private unnamed.bf backButton;
	private unnamed.bf deleteButton;
	/**
	 * This is the tag that reloadTags, deleteSelectedTag and playTaggedTracks look up in tagDB; it
	 * is set only through setSelectedTag.
	 */
	private String selectedTag;
	private unnamed.aa tagListView;
	/**
	 * Replaced wholesale by setTagListNames, never mutated here.
	 */
	private bd tagListNames = new bd();
	private unnamed.ae tagListMenu;
	private unnamed.aa tagsView;
	private unnamed.ae tagPlaylistMenu;
	private unnamed.ae searchMenu;
	private unnamed.ae saveMenu;
	private unnamed.ae tagsMenu;
	private unnamed.aa taggedTracksList;
	private unnamed.ak trackNumberValue;
	private unnamed.ak totalCountValue;
	private unnamed.ak elapsedValue;
	private unnamed.ak durationValue;
	private unnamed.ae playMenu;
	private unnamed.bf saveButton;
	private unnamed.u currentTagLabel;
	private unnamed.am itemRenderer;
	
	/**
	 * Passed to searchList.a in startApp; setSearchResults reassigns the field itself.
	 */
	private bd searchResults = new bd();
	private bd tagNames = new bd();
	/**
	 * Rebuilt by reloadTags for each selectedTag and passed to taggedTracksList.
	 */
	private bd taggedTracks = new bd();
	
	private unnamed.ad titleLabel;
	private unnamed.ad elapsedLabel;
	private unnamed.ad fromLabel;
	private unnamed.ad totalLabel;

	/**
	 * The one refresh thread that runs run(); destroyApp clears it, which ends that thread.
	 */
	private volatile Thread refreshThread;
	
	public void startApp() {
		unnamed.m.a(this);

		unnamed.ac theme = null;
		try {
			theme = unnamed.ac.a("/businessTheme.res");
		} catch (Exception e) {
			AppState.logError(e);
		}
		unnamed.n.a().a(theme.a_4(theme.a_2()[0]));

		itemRenderer = new PathItemRenderer(this);

		unnamed.ae waitMenu = new unnamed.ae("Ждите...");
		waitMenu.y();
		// The g() and h() values of this menu, read after y(), size the widgets below.
		int w = waitMenu.g();

		bj smallFont = bj.a(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// The width w is split into four units, each less 5. Labels take 1.2 units and values take
		// 0.8, so each label and value pair spans two units. For example, w = 240 gives unitWidth
		// 55, labels of 66 and values of 44.
		int unitWidth = w / 4 - 5;

		titleLabel = new unnamed.ad("Заголовок");
		titleLabel.b_5().a(smallFont);
		titleLabel.c_5().a(smallFont);
		titleLabel.f((int) (unitWidth * 1.2));
		
		// Each value field starts empty and gets the same four false flags; run() later passes its
		// text to d().
		trackNumberValue = new unnamed.ak("", 3);
		trackNumberValue.b_5().a(smallFont);
		trackNumberValue.c_5().a(smallFont);
		trackNumberValue.a(false);
		trackNumberValue.n(false);
		trackNumberValue.k(false);
		trackNumberValue.h(false);
		trackNumberValue.f((int) (unitWidth * 0.8));
		
		fromLabel = new unnamed.ad("Из");
		fromLabel.b_5().a(smallFont);
		fromLabel.c_5().a(smallFont);
		fromLabel.f((int) (unitWidth * 1.2));

		totalCountValue = new unnamed.ak("", 3);
		totalCountValue.b_5().a(smallFont);
		totalCountValue.c_5().a(smallFont);
		totalCountValue.a(false);
		totalCountValue.n(false);
		totalCountValue.k(false);
		totalCountValue.h(false);
		totalCountValue.f((int) (unitWidth * 0.8));

		elapsedLabel = new unnamed.ad("Прошло:");
		elapsedLabel.b_5().a(smallFont);
		elapsedLabel.c_5().a(smallFont);
		elapsedLabel.f((int) (unitWidth * 1.2));

		elapsedValue = new unnamed.ak("", 3);
		elapsedValue.b_5().a(smallFont);
		elapsedValue.c_5().a(smallFont);
		elapsedValue.a(false);
		elapsedValue.n(false);
		elapsedValue.k(false);
		elapsedValue.h(false);
		elapsedValue.f((int) (unitWidth * 0.8));

		totalLabel = new unnamed.ad("Всего:");
		totalLabel.b_5().a(smallFont);
		totalLabel.c_5().a(smallFont);
		totalLabel.f((int) (unitWidth * 1.2));

		durationValue = new unnamed.ak("", 3);
		durationValue.b_5().a(smallFont);
		durationValue.c_5().a(smallFont);
		durationValue.a(false);
		durationValue.n(false);
		durationValue.k(false);
		durationValue.h(false);
		durationValue.f((int) (unitWidth * 0.8));
		
		currentTagLabel = new unnamed.u("");
		
		bj mediumFont = bj.a(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		currentTagLabel.b_5().a(mediumFont);
		currentTagLabel.c_5().a(mediumFont);
		currentTagLabel.f(w);
		// The label's height is what the wait menu's h() leaves after subtracting the h() of the
		// title and elapsed labels and a further 100.
		currentTagLabel.g(waitMenu.h()-titleLabel.h()-elapsedLabel.h() - 100);
		
		// Widgets are added in pairs, each label before its value, with the track label last.
		playMenu = new PlayerKeyListener(this);
		playMenu.a_13(titleLabel);
		playMenu.a_13(trackNumberValue);
		playMenu.a_13(fromLabel);
		playMenu.a_13(totalCountValue);
		playMenu.a_13(elapsedLabel);
		playMenu.a_13(elapsedValue);
		playMenu.a_13(totalLabel);
		playMenu.a_13(durationValue);
		playMenu.a_13(currentTagLabel);

		// exitButton is a plain bf with no action of its own; actionPerformed below matches events
		// against it and opens the exit dialog with yesButton and noButton.
		exitButton = new unnamed.bf("Выход");
		yesButton = new ExitCommand(this,"Да");
		confirmButton = new ConfirmCommand(this,"Да");
		deleteButton = new DeleteTagCommand(this,"Удалить");
		noButton = new unnamed.bf("Нет");
		
		playMenu.e(exitButton);
		playMenu.e(new AboutCommand(this,"О проге"));
		playMenu.e(new SeekCommand(this,"Перемотка"));
		playMenu.e(new MoveCommand(this,"Перемешать"));
		playMenu.e(new MoveAllCommand(this,"Перемешать все"));
		playMenu.e(new HelpCommand(this,"Помощь"));

		playMenu.a(this);

		playMenu.e(false);

		tagsMenu = new unnamed.ae();
		// backButton is shared by the tags, save and tag-playlist menus and by the dialogs in
		// deleteSelectedTag and addTag.
		backButton = new BackCommand2(this, "Назад");
		tagsMenu.e(backButton);		

		unnamed.ak newTagField = new unnamed.ak();

		tagsMenu.a_13(newTagField);
		tagsMenu.a(new unnamed.al(2));

		as addTagButton = new as("Добавить тег");
		addTagButton.a(new ApplyTextCommand(this,newTagField));
		tagsMenu.a_13(addTagButton);
		tagsView = new SaveFormListener (this);
		tagsMenu.a_13(tagsView);


		// The search field, button and list are built once here and passed to the search menu and
		// to each of its commands, so they all act on the same three objects.
		unnamed.ak searchField = new unnamed.ak();
		as searchButton = new as("Поиск");
		unnamed.aa searchList = new unnamed.aa();
		searchMenu = new AddEntryListener(this, searchList, searchField, searchButton);
		searchMenu.e(new CloseSearchCommand(this,"Закрыть", searchList, searchField, searchButton));
		searchMenu.a_13(searchField);
		searchMenu.a_13(searchButton);
		searchMenu.e(new AddToPlaylistEndCommand(this,"В конце плейлиста", searchList, searchField, searchButton));
		searchMenu.e(new AddIfValidCommand(this,"Добавляет после нынешнее название",searchList, searchField, searchButton));

		// tagListMenu is null on a first start, so a later startApp keeps the existing one while
		// the other menus are rebuilt.
		if (tagListMenu == null) {
			tagListMenu = new SaveNameListener(this);
		}

		searchList.a(searchResults);

		searchList.a(itemRenderer);
		searchButton.a(new SearchCommand(this, searchField, searchButton, searchList));


		PlaylistModel folderModel = new PlaylistModel();

		LastSegmentExtractor folderBrowser = new LastSegmentExtractor(this, folderModel);

		saveMenu = new unnamed.ae();
		saveMenu.a_13(folderBrowser);
		saveMenu.e(backButton);
		saveButton = new ChangeDirCommand(this, "Сохранить", folderBrowser);
		saveMenu.e(saveButton);

		tagPlaylistMenu = new DeleteTagListener (this);
		tagPlaylistMenu.e(backButton);

		tagPlaylistMenu.e(new AddToListCommand(this,"В конце плейлиста"));

		tagPlaylistMenu.e(new InsertAfterCommand(this,"Добавляет после нынешнее название"));
		tagPlaylistMenu.e(new ResetAndBackCommand(this,"Перемешать"));

		taggedTracksList = new unnamed.aa();
		taggedTracksList.a(itemRenderer);
		tagPlaylistMenu.a_13(taggedTracksList);

		// No saved folder (null or empty) leads to saveMenu. Otherwise the folder is scanned
		// first into emptied paths, so a resume does not add them twice, and playMenu follows.
		PlayerConfig.selectedPath = TagStore.getInstance().getSavedPath();

		if (PlayerConfig.selectedPath == null || PlayerConfig.selectedPath.equals("")) {
			saveMenu.y();
		} else {
			AppState.getInstance().getPaths().removeAllElements();
			FileSystemScanner.getInstance().scanFiles(PlayerConfig.selectedPath);
			playMenu.y();
		}

		// Drives run(), the once-a-second display refresh; a second startApp keeps the one running.
		if (refreshThread == null) {
			refreshThread = new Thread(this);
			refreshThread.start();
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		refreshThread = null;
	}
	
	/**
	 * Events from any other source are ignored here.
	 */
	public void actionPerformed(unnamed.p evt) {
		if (evt.a_2() == exitButton) {
			unnamed.ag.a("Выйти?",
					ABOUT,
					new unnamed.bf[]{yesButton,noButton},2,null,0);
		}
	}

	/**
	 * Replaces taggedTracks with a fresh list of the tracks that the tagDB records give
	 * selectedTag. With no records the list ends up empty.
	 */
	private void reloadTags() {
		taggedTracks = new bd();
		Vector records = TagStore.getInstance().loadTagRecords("tagDB", selectedTag);

		for (int i = 0; i < records.size(); i++) {
			TagRecord tag = new TagRecord();
			// Each record is decoded with TagRecord.fromBytes, and only its URL is kept.
			tag.fromBytes((byte[]) records.elementAt(i));
			taggedTracks.a(tag.getUrl());
		}
		// The list must be handed over again because taggedTracks is a new object, not the old one
		// emptied.
		taggedTracksList.a(taggedTracks);
		tagPlaylistMenu.n_3();
	}
	
	/**
	 * Refreshes the playback display once a second.
	 */
	public void run() {
		// Runs until destroyApp; an interrupt is only logged and the next pass runs.
		while (refreshThread == Thread.currentThread()) {
			try {
				// The thread sleeps before the first update, so the display first changes about a
				// second after start.
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
				AppState.logError(ie);
			}
			
			// Holds the PlaybackController lock across the state check and all reads below.
			synchronized (PlaybackController.getInstance()) {
				// update display field
				if ( PlaybackController.getInstance().getPlayer() != null && PlaybackController.getInstance().getPlayer().getState() == Player.STARTED) {
					// getMediaTime and getDuration are in microseconds. Dividing by 1,000,000
					// gives seconds; / 60 then gives the minutes and % 60 the remaining seconds.
					// For example, 125,000,000 gives 2 and 5, which the padding below turns into
					// 02:05.
					String elapsedMins = Long.toString(PlaybackController.getInstance().getPlayer().getMediaTime()/1000000/60);
					String elapsedSecs = Long.toString(PlaybackController.getInstance().getPlayer().getMediaTime()/1000000%60);

					String durationMins = Long.toString(PlaybackController.getInstance().getPlayer().getDuration()/1000000/60);
					String durationSecs = Long.toString(PlaybackController.getInstance().getPlayer().getDuration()/1000000%60);

					// Only one-digit values are padded, so 125 minutes is shown as 125.
					if (elapsedMins.length() == 1) {
						elapsedMins = "0"+elapsedMins;
					}

					if (elapsedSecs.length() == 1) {
						elapsedSecs = "0"+elapsedSecs;
					}

					if (durationMins.length() == 1) {
						durationMins = "0"+durationMins;
					}

					if (durationSecs.length() == 1) {
						durationSecs = "0"+durationSecs;
					}

					// selectedIndex is zero-based, so it is shown plus one; the total counts both
					// the playlist and the scanned paths.
					trackNumberValue.d("" + (PlaybackController.getInstance().getSelectedIndex() + 1));
					totalCountValue.d("" + (AppState.getInstance().getPlaylist().size() + AppState.getInstance().getPaths().size()));
					elapsedValue.d(elapsedMins + ":" + elapsedSecs);
					durationValue.d(durationMins + ":" + durationSecs);

					// show the track path relative to the selected folder
					currentTagLabel.d(PlaybackController.getInstance().getTrackUrl().substring(PlayerConfig.selectedPath.length()));

				} else if (PlaybackController.getInstance().getPlayer() != null && PlaybackController.getInstance().getPlayer().getState() == Player.CLOSED) {
					currentTagLabel.d("");
				}
			}
		}
	}

	/**
	 * Looks up the record that gives the selected track selectedTag. A result of -1 means no
	 * record, so a dialog is shown instead.
	 */
	static void deleteSelectedTag(PlayerMidlet midlet){
		int recordId;
		if ((recordId = TagStore.getInstance().findRecord("tagDB", (String) midlet.taggedTracksList.a_12(), midlet.selectedTag)) != -1) {
			// After the delete, reloadTags rebuilds the list so the removed track no longer
			// appears.
			TagStore.getInstance().deleteEntry("tagDB", recordId);
			midlet.reloadTags();
			return;
		}
		unnamed.ag.a("Не чего удалить", "Теги не существует",
				new bf[]{midlet.backButton}, 2, null, 0);
	}

	static void reloadTagList(PlayerMidlet midlet){
		midlet.reloadTags();
	}

	/**
	 * Stores the new model and returns it, so a caller can assign and use it in one expression;
	 * the other setters below follow the same pattern.
	 */
	static bd setTagListNames(PlayerMidlet midlet,bd tagListNames){
		midlet.tagListNames = tagListNames;
		return midlet.tagListNames;
	}
	static bd getTagListNames(PlayerMidlet midlet){
		return midlet.tagListNames;
	}
	static void addTag(PlayerMidlet midlet,String tagName){
		TagRecord tag = new TagRecord();
		// The record pairs the current track URL with tagName and is serialized by toBytes.
		tag.setUrl(PlaybackController.getInstance().getTrackUrl());
		tag.setTagName(tagName);
		// A track carries each tag at most once. A -1 from findRecord means no record pairs this
		// URL with tagName, so a new one is saved; otherwise a dialog names the tag and the URL.
		if (TagStore.getInstance().findRecord("tagDB", PlaybackController.getInstance().getTrackUrl(), tagName) == -1) {
			TagStore.getInstance().saveEntry(tag.toBytes(), "tagDB");
			return;
		}
		unnamed.ag.a("Название с меткой " + tagName, PlaybackController.getInstance().getTrackUrl(),
				new bf[]{midlet.backButton}, 2, null, 0);
	}
	/**
	 * The getters below return the private fields themselves to the command and listener classes
	 * of this package.
	 */
	static unnamed.aa getTagsView(PlayerMidlet midlet){
		return midlet.tagsView;
	}
	static unnamed.ae getTagListMenu(PlayerMidlet midlet){
		return midlet.tagListMenu;
	}
	static unnamed.ae getTagPlaylistMenu(PlayerMidlet midlet){
		return midlet.tagPlaylistMenu;
	}
	static unnamed.ae getTagsMenu(PlayerMidlet midlet){
		return midlet.tagsMenu;
	}
	static unnamed.ae getPlayMenu(PlayerMidlet midlet){
		return midlet.playMenu;
	}
	static unnamed.ae getSaveMenu(PlayerMidlet midlet){
		return midlet.saveMenu;
	}

	static unnamed.bf getConfirmButton(PlayerMidlet midlet){
		return midlet.confirmButton;
	}

	static unnamed.u getCurrentTagLabel(PlayerMidlet midlet){
		return midlet.currentTagLabel;
	}
	static String setSelectedTag(PlayerMidlet midlet,String selectedTag){
		midlet.selectedTag = selectedTag;
		return midlet.selectedTag;
	}
	/**
	 * Rebuilds the tagged-track list from selectedTag's tagDB records. If any are found, they are
	 * merged and nextTrack runs with the index at playlist size - 1. If none are found, a hint
	 * dialog is shown.
	 */
	static void playTaggedTracks(PlayerMidlet midlet){
		midlet.reloadTags();
		// The shared tagged list is emptied first so that repeated calls do not pile up URLs.
		AppState.getInstance().getTaggedTracks().removeAllElements();
		// The same tagDB records are loaded a second time, this time into the shared tagged-tracks
		// list.
		Vector records = TagStore.getInstance().loadTagRecords("tagDB", midlet.selectedTag);
		for (int i = 0; i < records.size(); i++) {
			TagRecord tag = new TagRecord();
			tag.fromBytes((byte[]) records.elementAt(i));
			AppState.getInstance().getTaggedTracks().addElement(tag.getUrl());
		}
		if (!AppState.getInstance().getTaggedTracks().isEmpty()) {
			AppState.getInstance().mergeTaggedTracks();
			// For example, a playlist of 5 entries after the merge sets the index to 4 before
			// nextTrack is called.
			PlaybackController.getInstance().setSelectedIndex(AppState.getInstance().getPlaylist().size() - 1);
			PlaybackController.getInstance().nextTrack();
			return;
		}
		unnamed.ag.a("Нет тегов",
				"Сначала добавьте не сколько тегов кнопкой '3' во время воспроизведения или выберите из списка кнопкой '1'.",
				new bf[]{new bf("Назад")}, 4, null, 0);
	}
	static bd getTagNames(PlayerMidlet midlet){
		return midlet.tagNames;
	}
	static unnamed.aa getTaggedTracksList(PlayerMidlet midlet){
		return midlet.taggedTracksList;
	}
	static unnamed.ae getSearchMenu(PlayerMidlet midlet){
		return midlet.searchMenu;
	}
	static bd setSearchResults(PlayerMidlet midlet,bd searchResults){
		midlet.searchResults = searchResults;
		return midlet.searchResults;
	}
	static bd getSearchResults(PlayerMidlet midlet){
		return midlet.searchResults;
	}
	static unnamed.aa getTagListView(PlayerMidlet midlet){
		return midlet.tagListView;
	}
	static unnamed.aa setTagListView(PlayerMidlet midlet,unnamed.aa tagListView){
		midlet.tagListView = tagListView;
		return midlet.tagListView;
	}

	static unnamed.bf getNoButton(PlayerMidlet midlet){
		return midlet.noButton;
	}

	static bd setTagNames(PlayerMidlet midlet,bd tagNames){
		midlet.tagNames = tagNames;
		return midlet.tagNames;
	}
	static unnamed.bf getDeleteButton(PlayerMidlet midlet){
		return midlet.deleteButton;
	}

}
