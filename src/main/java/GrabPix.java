import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class GrabPix extends JFrame
{

    private String             currentFileName="";  //This variable holds the name of the opened Pix file name
    private String             currentDirectory="";   //This variable holds the current directory
    private String             saveToDirectory="";
    private ImageIcon          currentImage; //The Pix object that holds the current opened Pix
    private ImageIcon          previousImage; //The Pix object that holds the previous Pix
    private ImageIcon          nextImage;   //The Pix object that holds the next Pix
    private Vector             fileNameList=new Vector();  //The file name list of Pix files in the same directory
    private JTabbedPane        tabbedPane;
    private Vector             serviceVector;   //This vector holds the queue of selected Pix to be downloaded
    private JTextField         urlTextField;
    private JTextField         numberTextField;
    private JTextField         fileTextField;
    private JTextField         optionalTextField;
    private JTextArea          infoTextArea;  //The text area to display all the downloading info
    private JComboBox          formatComboBox;
    private JComboBox          fromComboBox;
    private JComboBox          toComboBox;
    private JRadioButton       firstFormat;   //One digit format
    private JRadioButton       secondFormat;   //Two digit format
    private JRadioButton       thirdFormat;   //Three digit format
    private JRadioButton       fastRadioButton;
    private JRadioButton       smoothRadioButton;
    private ButtonGroup        radioButtonGroup;
    private MyInternalFrame    internalFrame;
    private JLabel             currentName;     //The full path of the currently opened Pix
    private JLabel             pictureLabel;
    private JLabel             bannerLabel;  //The Logo Banner
    private JPanel             thumbnailPane;
    private JScrollPane        thumbnailScrollPane;
    private JLabel             previewLabel; //The label to display the Pix being downloaded
    private JToggleButton      toggleButton;//Toggle on/off generate thumbnail
    private JButton            gribpicButton; //The click button to go
    private ImagePreviewer     imagePreviewer;
    private PreviewPanel       previewPanel;
    private JRadioButton       queueRadioButton,nowRadioButton;  //The queued or Save now button
    JDesktopPane desktop;
    private boolean firstCall=true;




    public GrabPix() {

       super("Grab Pix");

       //Get the current screen size
       Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
       int w=d.width;
       // 25 pixels are left free at the bottom of the screen, so a 1024x768 screen gives a
       // 1024x743 frame.
       int h=d.height-25;

       //Set the dimension of the frame
       setBounds(0,0,w,h);

       //Add listener for window closing event
       addWindowListener(new WindowAdapter(){

              public void windowClosing(WindowEvent e)
              {
                     // Ends the whole JVM, including any download or loader threads still running.
                     System.exit(0);
              }
       }
       );

       //Create the desktop pane
       desktop = new JDesktopPane();
       // createFrame adds the internal frame to desktop, so the desktop must already be the
       // content pane.
       setContentPane(desktop);
       createFrame(); //Create a frame to hold all the GUI components

       // A vetoed maximize is ignored and the internal frame keeps its own size.
       try
       {
              // internalFrame is created in createFrame, so maximizing has to follow that call.
              internalFrame.setMaximum(true); //Maximize the frame
       }
       catch(PropertyVetoException e)
       { }

       //Initialize all the object
       serviceVector=new Vector(2,2);
       // The label text is the lookup key for previous and next, and it reads "null" until a
       // picture is opened.
       currentName=new JLabel("null");
       // Ends in "/", as do the paths getPath yields later on this system (a backslash on
       // Windows). Either form can have a file name appended directly.
       currentDirectory=System.getProperty("user.dir")+"/";
       saveToDirectory=currentDirectory;

    }


       //The method to load a designated image and display it on the screen
       //@param boolean thumbnail-if true then always create the thumbnail,
       //if false, create it only when its toggle button is on.
       private void open(boolean thumbnail)
       {
              // getYear counts from 1900, so adding 1900 gives the calendar year. The notice
              // appears in every year after 2000, before the chooser opens.
              if((new Date()).getYear()+1900>2000)
              {
                     JOptionPane.showInternalMessageDialog(internalFrame, "If you like this software, please pay $25(USD) "+"to payments@shareware.example via PayPal.com", "Shareware notice",JOptionPane.ERROR_MESSAGE);

              }
              imagePreviewer=new ImagePreviewer();
              previewPanel=new PreviewPanel(imagePreviewer);

              //Create the fileChooser
              JFileChooser fileChooser=new JFileChooser(currentDirectory);
       fileChooser.setMultiSelectionEnabled(true);
       fileChooser.setAccessory(previewPanel); //Set preview on top of the fileChooser
       fileChooser.setFileFilter(new PictureFilter()); //Set filter to show only image file

       //Add listener for previewing
       fileChooser.addPropertyChangeListener(new PropertyChangeListener()
       {
              public void propertyChange(PropertyChangeEvent e)
              {
                     String prop=e.getPropertyName();
                     if(prop.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY))
                     {
                            File file=(File)e.getNewValue();
                            String name=file.getPath();
                            String ext=null;
                            // The extension is taken only when the dot is neither the first nor
                            // the last character. "shot.JPG" gives "jpg", while ".gif" and "a."
                            // give none and are not previewed.
                            int i=name.lastIndexOf('.');
                            if(i>0 && i<name.length()-1)
                            {
                                   ext=name.substring(i+1).toLowerCase();
                            }

                            // Only gif and jpg are previewed. Case does not matter here, unlike in
                            // checkExt.
                            if("gif".equals(ext)||"jpg".equals(ext))
                            {
                                   imagePreviewer.configure(file);
                            }
                     }
              }
       }
       );

              //Show user fileChooser
        int returnVal = fileChooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            String name=fileChooser.getSelectedFile().getAbsolutePath();

            // The full absolute path is tested, so the chosen file must end in .jpg, .JPG, .gif or
            // .GIF.
            if(checkExt(name))
            {
               currentFileName=name;   //Set the opened file name
               currentName.setText(currentFileName);

           // The opened file's directory becomes the starting directory of the next open dialog.
           currentDirectory=getPath(currentFileName);

              //Get all the file names in the specified directory
              File f=new File(currentDirectory);
              // File.list gives no guaranteed order, so previous and next follow whatever order
              // the file system returns.
              String s[]=f.list();
              fileNameList=new Vector();
              for(int i=0;i<s.length;i++)
              {
                     if(checkExt(s[i]))
                            {
                            // Entries are stored as directory plus name, the same form as the
                            // absolute path in currentFileName. That lets indexOf, here and in
                            // LoadImage, find the open picture by plain string equality.
                            fileNameList.addElement(currentDirectory+s[i]);
                     }
              }

           new LoadImage(currentImage,previousImage,nextImage,pictureLabel,currentFileName,fileNameList);
              // open(true) from the Browse tab always builds thumbnails, while open(false) from
              // the See tab builds them only while the toggle is pressed.
              if(thumbnail==true||toggleButton.isSelected())
              generateThumbnail();
           }
           else
           {
            JOptionPane.showMessageDialog(internalFrame, "Only JPEG and GIF format are recognizable", "Invalid Graphic format",JOptionPane.ERROR_MESSAGE);
           }
           }
        }

        //Method called by open to generate thumbnail
        private void generateThumbnail()
        {
         new CreateThumbnailPane(thumbnailScrollPane,
         fileNameList,tabbedPane,previousImage,
         currentImage,nextImage,pictureLabel,
         currentFileName,fastRadioButton.isSelected(),
         currentName);
        }

        //Method to load the the previous picture
        //and display it on the screen
        private void loadPreviousImage()
        {
            // currentName is also handed to CreateThumbnailPane, so its text, not currentFileName,
            // is read here as the picture on screen.
            String name=currentName.getText();
            currentFileName=name;
            int i=fileNameList.indexOf(name);

            // Index 0 has no previous picture, so the button does nothing on the first file or on
            // a name that is not in the list.
            if(i>0)
            {

               // The preloaded previous icon is shown at once. LoadImage below then loads the file
               // itself and replaces it.
               pictureLabel.setIcon(previousImage);

                    //Change the text displayed on the image
                    currentFileName=(String)fileNameList.elementAt(i-1);
                    currentName.setText(currentFileName);
                    pictureLabel.setText(currentFileName);
                    {
                     new LoadImage(currentImage,previousImage,nextImage,pictureLabel,currentFileName,fileNameList);
                    }
            }
         }



        //Method to load the next Pix
        //and display it on the screen
        private void loadNextImage()
        {
            String name=currentName.getText();
            currentFileName=name;

            int i=fileNameList.indexOf(name);

            // The last index has no next picture, so the button does nothing on the last file.
            if(i!=fileNameList.size()-1)
            {

               // As in loadPreviousImage, the preloaded icon is shown first and LoadImage below
               // replaces it.
               pictureLabel.setIcon(nextImage);

                    //Change the text displayed on the image
                    currentFileName=(String)fileNameList.elementAt(i+1);
                    currentName.setText(currentFileName);
                    pictureLabel.setText(currentFileName);
                    {
                     new LoadImage(currentImage,previousImage,nextImage,pictureLabel,currentFileName,fileNameList);
                    }
            }
        }




    //Method to get the directory path of an input string
       private String getPath(String p)
       {
              // Returns everything up to and including the last separator of this system, so
              // "/pix/a.jpg" gives "/pix/" ("C:\pix\a.jpg" gives "C:\pix\" on Windows). Keeping
              // the trailing separator lets callers append a bare file name.
              int s=p.length();
              int i=0;
              boolean flag=false;
              String t="";

              //Pick out all characters
              //before the last slash
        //"\" in windows system
              for(int k=s-1;k>=0&&!flag;k--)
              {
                     if(p.charAt(k)==File.separatorChar)
                     {
                            i=k;
                            flag=true;
                     }
              }

              // i is the index of the last separator, and copying indexes 0 through i keeps the
              // separator itself.
              for(int k=0;k<=i;k++)
              {
                     t=t+p.charAt(k);
              }

              return t;
       }

       //Method to print the displayed Pix
       private void printImage()
       {
              // Nothing is printed before a picture is shown.
              if(pictureLabel.getIcon()!=null)
              new PrintImage(((ImageIcon)pictureLabel.getIcon()).getImage());
       }


       //Method to check if the specified file is a Pix file in the
       //allowed format. "jpg" or "gif"
       private boolean checkExt(String s)
       {
              // Compares the last four characters exactly, so only all-lower or all-upper
              // extensions pass. "a.jpg" and "B.GIF" are accepted, while "c.Jpg" and "d.jpeg" are
              // not.
              int size=s.length();
              String ext="";
              // Math.max keeps the start at 0 for strings shorter than four characters, so "ab" is
              // compared as "ab" instead of indexing below zero.
              int p=Math.max(0,size-4);

              for(int i=p;i<size;i++)
              {
                     ext=ext+s.charAt(i);
              }

              if(ext.equals(".jpg")||ext.equals(".JPG")||
              ext.equals(".gif")||ext.equals(".GIF"))
                     return true;
              else
                     return false;

       }

       protected void createFrame(){

           //Create the internal frame and add all componets to it

           internalFrame=new MyInternalFrame();
           JPanel mainPane=new JPanel(new BorderLayout());

            //Add tabbedPane to mainpane
           tabbedPane=new JTabbedPane();
           tabbedPane.setBorder(BorderFactory.createEtchedBorder());

           //Add different pane to tabbedPane
           tabbedPane.addTab("     Grab Pix     ",createGribPicPane());
           tabbedPane.addTab("    Browse Pix    ",createThumbnailPane());
           tabbedPane.addTab("      See Pix     ",createViewPane());
           tabbedPane.addTab("       Help       ",createHelpPane());
           tabbedPane.addTab("      About       ",createAboutPane());

           //Add icon to all the tabs
           tabbedPane.setIconAt(0,new ImageIcon("images/BoldGrabIcon.gif"));
           tabbedPane.setIconAt(1,new ImageIcon("images/browseIcon.gif"));
           tabbedPane.setIconAt(2,new ImageIcon("images/eyeIcon.gif"));
           tabbedPane.setIconAt(3,new ImageIcon("images/help.gif"));
           tabbedPane.setIconAt(4,new ImageIcon("images/logo.gif"));

           //Set the grab pix tab to be selected
           tabbedPane.setSelectedIndex(0);

           //Set tabbedPane to the main pane;
           mainPane.add(tabbedPane);

           //Set mainPane to internalFrame
           internalFrame.getContentPane().add(mainPane);

           //Set visibility of the frame to be true
           internalFrame.setVisible(true);

           //Add the internalFrame to the desktop
           desktop.add(internalFrame);

       }

       //Start creating the Panel for picture view
       private JPanel createViewPane() {

        JPanel mainPane=new JPanel(new BorderLayout());

        JToolBar toolBar=new JToolBar();

        //Add open button to toolBar
        JButton openButton=new JButton(new ImageIcon("images/open.gif"));
        openButton.setToolTipText("Open Pix");
        openButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {
            open(false);
         }
        });


        toolBar.add(openButton);
        //Set separator between open and the navigation buttons
        toolBar.addSeparator();

        //Set the dimension of the backward button
        Dimension d=openButton.getPreferredSize();

        //Add backward button to toolBar
        JButton backwardButton=new JButton(new ImageIcon("images/left.gif"));
        // The navigation buttons copy the open button's preferred size so the toolbar buttons stay
        // the same size.
        backwardButton.setPreferredSize(d);
        backwardButton.setToolTipText("Previous Pix");
        backwardButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {
            loadPreviousImage();
         }
        });
        toolBar.add(backwardButton);


        //Add forward button to toolBar
        JButton forwardButton=new JButton(new ImageIcon("images/right.gif"));
        forwardButton.setPreferredSize(d);
        forwardButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {
            loadNextImage();
         }
        });
        toolBar.add(forwardButton);

        toolBar.addSeparator();

        //Add Toggle Button to do the auto thumbnail function
        toggleButton=new JToggleButton(new ImageIcon("images/sbrowseIcon.gif"),false);
        // The toggle takes the forward button's size for the same reason.
        toggleButton.setPreferredSize(forwardButton.getPreferredSize());
        toggleButton.setMaximumSize(forwardButton.getMaximumSize());
        toggleButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {
            // Thumbnails are built only when the toggle is switched on and a picture has already
            // been opened. Switching it off leaves existing thumbnails in place.
            if(toggleButton.isSelected()&&!currentFileName.equals(""))
                    {
                   generateThumbnail();
            }
         }
        });

        toggleButton.setToolTipText("Automatic prepare thumbnails when pressed");
        toolBar.add(toggleButton);

        toolBar.addSeparator();

        //Add print button to toolBar
        JButton printButton=new JButton(new ImageIcon("images/print.gif"));
        printButton.setPreferredSize(d);
        printButton.setToolTipText("Print Pix");
        printButton.addActionListener(new PixAction(this));
        toolBar.add(printButton);


       toolBar.setFloatable(true);

       pictureLabel=new JLabel();
       pictureLabel.setHorizontalAlignment(SwingConstants.CENTER);
       pictureLabel.setHorizontalTextPosition(SwingConstants.CENTER);
       pictureLabel.setVerticalTextPosition(SwingConstants.TOP);


    AutoscrollViewport panel= new AutoscrollViewport(pictureLabel, 3);


        //Create scrolling pane for the picture
       JScrollPane scrollPane=new JScrollPane();
       scrollPane.setViewport(panel);
        mainPane.add(scrollPane,BorderLayout.CENTER);
        mainPane.add(toolBar,BorderLayout.NORTH);

        return mainPane;
    }



    //Start creating the Panel for thumbnail
    private JPanel createThumbnailPane() {

        JPanel mainPane=new JPanel(new BorderLayout());

        JToolBar toolBar=new JToolBar();



        //Add open button to toolBar
        JButton openButton=new JButton(new ImageIcon("images/open.gif"));
        openButton.setToolTipText("Open");
        openButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {
            // The Browse tab's open always builds thumbnails.
            open(true);
         }
        });

        //Set the dimension of this button
        Dimension d=openButton.getPreferredSize();

    toolBar.add(openButton);
    toolBar.addSeparator();

        //Add reload button to toolBar
        JButton reloadButton=new JButton(new ImageIcon("images/sreload.gif"));
        // Sized like the open button.
        reloadButton.setPreferredSize(d);
        reloadButton.setToolTipText("Reload");
        reloadButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {
            // Rebuilds thumbnails from the current file list with the current Fast or Smooth
            // choice.
            new CreateThumbnailPane(thumbnailScrollPane,
            fileNameList,tabbedPane,previousImage,
            currentImage,nextImage,pictureLabel,
            currentFileName,fastRadioButton.isSelected(),
            currentName);
         }
        });
        toolBar.add(reloadButton);
        toolBar.addSeparator();


    //Add smooth radio button to the toolBar
    smoothRadioButton=new JRadioButton("Smooth");
    //Add fast radio button to the toolBar
    fastRadioButton=new JRadioButton("Fast");
    // Fast is the default. Only its state is passed on, so Smooth means fastRadioButton is not
    // selected.
    fastRadioButton.setSelected(true);

    //Put these two radio button into a button group
    ButtonGroup radioButtonGroup1=new ButtonGroup();
    radioButtonGroup1.add(smoothRadioButton);
    radioButtonGroup1.add(fastRadioButton);

    toolBar.add(smoothRadioButton);
    toolBar.add(fastRadioButton);

    toolBar.setFloatable(true);

       //Create a panel to hold these thumbnails
       thumbnailPane=new JPanel();

       //Set default text
       JLabel label=new JLabel("Empty");
       label.setHorizontalAlignment(SwingConstants.CENTER);
       label.setHorizontalTextPosition(SwingConstants.CENTER);
       label.setVerticalTextPosition(SwingConstants.TOP);

       //Add label to scrollPane
       thumbnailPane.add(label);

       //Create scrolling pans for thumbnailPane
       thumbnailScrollPane=new JScrollPane();
    thumbnailScrollPane.setViewportView(thumbnailPane);
    thumbnailScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    thumbnailScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

       mainPane.add(thumbnailScrollPane,BorderLayout.CENTER);
       mainPane.add(toolBar,BorderLayout.NORTH);

       return mainPane;
    }

    //Start creating the Panel for grabbing Pix off URLs
       private JPanel createGribPicPane() {

        JPanel mainPane=new JPanel(new BorderLayout());
        JPanel threePartPane=new JPanel();

        GridBagLayout threePartPaneLayout=new GridBagLayout();
    GridBagConstraints c=new GridBagConstraints();
        threePartPane.setLayout(threePartPaneLayout);
        c.fill=GridBagConstraints.HORIZONTAL;

        //The dimention of all three parts
        Dimension size=new Dimension(450,460);

         //The left part is the main action part
         JPanel leftPart=new JPanel(new BorderLayout());
         leftPart.setPreferredSize(size);
        leftPart.setMaximumSize(size);
        leftPart.setMinimumSize(size);


       //The first part in the left is a list of radiobuttons
       JPanel radioPane=new JPanel();

       // The labels show how numbers are padded. download maps them, in this order, to format 0, 1
       // and 2.
       firstFormat=new JRadioButton("    1 to 46    ");
       secondFormat=new JRadioButton("    01 to 46   ");
       thirdFormat=new JRadioButton("   001 to 046  ");
       // Two-digit padding is the default.
       secondFormat.setSelected(true);

       //Put these three radiobutton into a button group
       radioButtonGroup=new ButtonGroup();
       radioButtonGroup.add(firstFormat);
       radioButtonGroup.add(secondFormat);
       radioButtonGroup.add(thirdFormat);

       //Added them into radioPane
       radioPane.add(firstFormat);
       radioPane.add(secondFormat);
       radioPane.add(thirdFormat);

       //The second part in the left is the text area

        //Create the textScrollPane to hold the infoTextArea
       infoTextArea=new JTextArea();
       infoTextArea.setFont(new Font("Dialog", Font.PLAIN, 10));
       infoTextArea.setEditable(true);
       JScrollPane textScrollPane=new JScrollPane(infoTextArea);


       //Create the gribpicButton
       gribpicButton=new JButton(new ImageIcon("images/sGrabPix.gif"));
       // The fixed 450 width matches leftPart so the button spans the panel.
       gribpicButton.setPreferredSize(new Dimension(450,100));
       gribpicButton.setMaximumSize(new Dimension(450,100));
       gribpicButton.setMinimumSize(new Dimension(450,100));
       gribpicButton.addActionListener(new ActionListener()
       {
        public void actionPerformed(ActionEvent e)
        {
         download();
        }
       }
       );


       //Create the queued or Save now button
       queueRadioButton=new JRadioButton("Add to queue");
       nowRadioButton= new JRadioButton("Save now");

       queueRadioButton.setSelected(true);

       //Put these two radio button into a button group
       ButtonGroup qgroup=new ButtonGroup();
       qgroup.add(queueRadioButton);
       qgroup.add(nowRadioButton);

       //Add two radio buttons to a JPanel for display
       JPanel saveMethodPanel=new JPanel();
       saveMethodPanel.add(queueRadioButton);
       saveMethodPanel.add(nowRadioButton);

       //The show panel holds the grab button and the info text area
       JPanel showPanel=new JPanel(new BorderLayout());

       //The size of the show a panel
       Dimension showSize=new Dimension(450,270);
       showPanel.setPreferredSize(showSize);
       showPanel.setMaximumSize(showSize);
       showPanel.setMinimumSize(showSize);

       showPanel.setBorder(BorderFactory.createEtchedBorder());
       showPanel.add(textScrollPane,BorderLayout.CENTER);
       showPanel.add(gribpicButton,BorderLayout.NORTH);


       //Create text Field
       urlTextField=new JTextField(30);
       JPanel urlPanel=new JPanel();
       urlPanel.add(urlTextField);
       numberTextField=new JTextField(30);
       JPanel numberPanel=new JPanel();
       numberPanel.add(numberTextField);
       optionalTextField=new JTextField(30);
       JPanel optionalPanel=new JPanel();
       optionalPanel.add(optionalTextField);

       //Create format combo box
       String formatStrings[]={"jpg","gif"};
       formatComboBox=new JComboBox(formatStrings);
       formatComboBox.setSelectedIndex(0);
       JPanel formatPanel=new JPanel();
       formatPanel.add(formatComboBox);

       //Create from and to combo box
    String fromToStrings[]=new String[201];
    for(int i=0;i<fromToStrings.length;i++)
    {
     fromToStrings[i]=i+"";
    }
       fromComboBox=new JComboBox(fromToStrings);
       toComboBox=new JComboBox(fromToStrings);
    fromComboBox.setSelectedIndex(0);
    toComboBox.setSelectedIndex(0);
       JPanel fromToPanel=new JPanel();
    fromToPanel.add(fromComboBox);
       fromToPanel.add(toComboBox);

       JPanel subTextFieldPane1=new JPanel(new GridLayout(0,1));
       subTextFieldPane1.setBorder(BorderFactory.createEtchedBorder());

       //Add the six labels
       subTextFieldPane1.add(new JLabel("URL"));
       subTextFieldPane1.add(new JLabel("Sequence Format"));
       subTextFieldPane1.add(new JLabel("From and To"));
       subTextFieldPane1.add(new JLabel("File Format"));
       subTextFieldPane1.add(new JLabel("Optional Part"));
       subTextFieldPane1.add(new JLabel("Save Method"));
       //Set the contents of the subTextFieldPane2
       JPanel subTextFieldPane2=new JPanel(new GridLayout(0,1));
       subTextFieldPane2.setBorder(BorderFactory.createEtchedBorder());

       //The sub textField for picture location input
       subTextFieldPane2.add(urlPanel);
       //The sequence format radio buttons
       subTextFieldPane2.add(radioPane);
       //The from and to combo boxes
       subTextFieldPane2.add(fromToPanel);

       subTextFieldPane2.add(formatPanel);
       subTextFieldPane2.add(optionalPanel);
       subTextFieldPane2.add(saveMethodPanel);


       leftPart.add(subTextFieldPane1,BorderLayout.CENTER);
       leftPart.add(subTextFieldPane2,BorderLayout.EAST);
       leftPart.add(showPanel,BorderLayout.SOUTH);

       c.gridx=0;
       c.gridy=0;

       threePartPaneLayout.setConstraints(leftPart,c);
       threePartPane.add(leftPart);


       JPanel middlePanel=new JPanel();
       middlePanel.setBorder(BorderFactory.createEtchedBorder());

       //The size of the touchUpPanel
       Dimension touchupSize=new Dimension(450,460);
       // Same 450x460 size as leftPart so the two parts line up side by side.
       middlePanel.setPreferredSize(touchupSize);
       middlePanel.setMaximumSize(touchupSize);
       middlePanel.setMinimumSize(touchupSize);


       previewLabel=new JLabel();
       previewLabel.setHorizontalAlignment(SwingConstants.CENTER);
       previewLabel.setHorizontalTextPosition(SwingConstants.CENTER);
       previewLabel.setVerticalTextPosition(SwingConstants.TOP);
       middlePanel.add(previewLabel);

       c.gridx=1;
       c.gridy=0;
       threePartPaneLayout.setConstraints(previewLabel,c);
       threePartPane.add(middlePanel);

       //The down part of the panel is the banner Label
       JPanel downPart=new JPanel(new GridBagLayout());
       bannerLabel=new JLabel(new ImageIcon("images/biggrabpixlogo.gif"));
       bannerLabel.setBorder(BorderFactory.createEtchedBorder());
       // The 900 width spans the two 450-wide parts above.
       bannerLabel.setPreferredSize(new Dimension(900,130));
       bannerLabel.setMaximumSize(new Dimension(900,130));
       bannerLabel.setMinimumSize(new Dimension(900,130));
       bannerLabel.setHorizontalAlignment(SwingConstants.CENTER);
       bannerLabel.setHorizontalTextPosition(SwingConstants.CENTER);
       bannerLabel.setVerticalTextPosition(SwingConstants.TOP);
       downPart.add(bannerLabel);



       mainPane.add(threePartPane,BorderLayout.CENTER);
       mainPane.add(downPart,BorderLayout.SOUTH);

       return mainPane;

    }


    //Sart creating the panel for Help
    private JPanel createHelpPane(){

        JPanel mainPane=new JPanel(new BorderLayout());
        JEditorPane editorPane=new JEditorPane();
        editorPane.setEditable(false);
        URL url;

        // A malformed URL is caught silently and the pane stays blank.
        try
        {
         url=new URL("http://help.example/GrabPix/help.htm");
            new DisplayURL(url,editorPane,"help.htm");
        }
        catch(MalformedURLException e)
        {}

        JScrollPane scrollPane=new JScrollPane(editorPane);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
       scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        mainPane.add(scrollPane,BorderLayout.CENTER);


        return mainPane;
    }


    //Start creating the panel for About
    private JPanel createAboutPane(){

        JPanel mainPane=new JPanel(new BorderLayout());
        JEditorPane editorPane=new JEditorPane();
        editorPane.setEditable(false);
        URL url;

        // As in the Help pane, a malformed URL leaves the pane blank.
        try
        {
         url=new URL("http://help.example/GrabPix/about.htm");
            new DisplayURL(url,editorPane,"about.htm");
        }
        catch(MalformedURLException e)
        {}

        JScrollPane scrollPane=new JScrollPane(editorPane);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
       scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        mainPane.add(scrollPane,BorderLayout.CENTER);


        return mainPane;
    }

       //Method to download files off the URLS
       private void download()
       {
              // Same notice as in open, shown before the save dialog.
              if((new Date()).getYear()+1900>2000)
              {
                     JOptionPane.showInternalMessageDialog(internalFrame, "If you like this software, please pay $25(USD) "+"to payments@shareware.example via PayPal.com", "Shareware notice",JOptionPane.ERROR_MESSAGE);

              }
              //Create a fileChooser
              JFileChooser fileChooser=new JFileChooser(saveToDirectory);
       fileChooser.setMultiSelectionEnabled(true);

       //Show user fileChooser
        int returnVal = fileChooser.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file=fileChooser.getSelectedFile();
            String name=file.getAbsolutePath();

            //Change the path to where the user wants to save files
            saveToDirectory=getPath(name);

            //Retrieve the name of the starting Pix file from file chooser
            String pixName=fileChooser.getName(file);
            if(pixName.equals("*"))
            {
             pixName="";
            }


               int format=0;      //Variable for different sequence places: 1 to 46 as 0, 01 to 46 as 1, 001 to 046 as 2

            //Check for the selected radioButton to decide which format
            if(firstFormat.isSelected())
              {
                     format=0;
              }
              else if((secondFormat.isSelected()))
              {
                     format=1;
              }
              else
              {
                     format=2;
              }


              String optional=optionalTextField.getText();

              String fileFormat=(String)formatComboBox.getSelectedItem();

               Service service=new Service(urlTextField.getText(),pixName,saveToDirectory,fileFormat,optional,(String)fromComboBox.getSelectedItem(),(String)toComboBox.getSelectedItem());
               service.sequenceFormat=format;


              // Save now runs this request at once in its own GetFiles, outside the queue.
              if(nowRadioButton.isSelected())
              {
               new GetFiles(service,infoTextArea,format,previewLabel);
              }
              else
              {
               // Vector methods are synchronized, so adding here while the queue worker reads the
               // same vector needs no extra lock.
               serviceVector.add(service);
               // Only the first queued request starts a GetFilesQueue. It is handed this same
               // serviceVector, so later requests are only appended here and reach it through that
               // shared vector. firstCall is never set back to true, so one queue worker serves
               // the whole session.
               if(firstCall==true)
               {
                new GetFilesQueue(serviceVector,infoTextArea,format,previewLabel);
                firstCall=false;
               }
              }
        }


       }






       //Start of main function

       public static void main(String[] args)
       {
              GrabPix frame=new GrabPix();

              frame.setVisible(true);
       }

       //End of main function



//To set some action listener
class PixAction implements ActionListener
{

       private final GrabPix     pix;

       PixAction(GrabPix pix)
       {
              this.pix=pix;
       }

       public void actionPerformed(ActionEvent e)
       {
              // printImage is private to GrabPix, and this class reaches it because it is nested
              // inside GrabPix.
              pix.printImage();

       }
}



//To set some action listener
class PixAction2 implements ActionListener
{

       private final GrabPix     pix;

       PixAction2(GrabPix pix)
       {
              this.pix=pix;
       }

       public void actionPerformed(ActionEvent e)
       {
              // Same action as PixAction.
              pix.printImage();

       }
}

}
