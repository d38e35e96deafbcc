import processing.core.PApplet;
import processing.core.PImage;
import processing.serial.Serial;

/*
This app should aid in understanding Chromation's 3 LED controller boards.

-Currently this software is made for the demo firmware, but the protocol commands remain the same
throughout all firmwares, the only difference is the response bytes from the controller.


Chromation Systems LED control demo
This applet will allow you to control up to 48 channels of LEDs.  The LED controller will
need to be loaded with the demo firmware before atempting to run this software.
*/
public class ChromationSystemsRGBdemo extends PApplet {

int         inByte;
int         inByte1;
int         inByte2;
int         CmdByte       = 0;
int         DataByte1     = 0;
int         DataByte2     = 0;
int[]       RedPWM        = new int      [24];
int[]       GreenPWM      = new int      [24];
int[]       BluePWM       = new int      [24];
int[]       Sequence      =          {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
int         RunNum        = 0;
int         LEDnum        = 0;
byte[]      DataArray     = new byte[24];
int         SelectedButton = 0;
int         tempR          = 0;
int         tempG          = 0;
int         tempB          = 0;
int         LEDTotal       = 8;
int         LEDCounter     = 0;

String      DeviceName   = "None";
String      DeviceFirmware = "None";

int HardwareID = 0;
int FirmwareV = 0;

String [] HWID = 
               {"24 Chan. H.C. RGB",                   //11, 248
                "24 Chan. H.C. Mono",                  //24
                 "16 Channel RGB",                     //160
                "48 Channel Mono"
                };

String [] FWV = 
               {"Demo Firmware",                      //indexed by the firmware byte from the controller
                "Firmware v.1",
                "Firmware v.2",    
                "Firmware v.3",
                "Firmware v.4",
                "Firmware v.5",
                "Firmware v.6",
                "Firmware v.7",
                "Firmware v.8",
                "Firmware v.9",
                "Firmware v.10",
                "Incompatable Version"
                };
                
boolean LiveModeSent       = false;
boolean RequestSent        = false;
boolean ConfirmedFlag      = false;
boolean StreamSend         = false;
boolean DeviceConnected    = true;
boolean ConnectionRequestSent = false;
boolean GlobalDragging        = false;

int     SelectedSlider     = 0;
boolean CascadeFlag        = false;
boolean GradientOpen       = false;

int SliderBG         = color(255);    //The color of the background of the slider (the box itself)
int SliderHandCol    = color(0);      //Slider Handle color
int SliderSelCol     = color(100);    //Color of the Slider that if below the current value of the slider
int SliderStroke     = color(0);      //color of the outline around the slider
int CalcColor;                        //Color computed by CalculateColor()

String portName;
Serial myPort;                         // The serial port to be used

PImage backgroundImg;
PImage gradientImg;
PImage markImg;

SliderBar[] Sliders; //Sliderbar initialization
Button  [] Buttons;  //Button   initialization



public void setup(){
  
  size(640, 480);                                 //Size of the window
  background(127);                                //Backdrop Color
  frameRate(100);                                 //Limits framerate
  
  backgroundImg   = loadImage("bg.png");           //Main background image
  gradientImg     = loadImage("gradient.png");     //gradient background image
  markImg         = loadImage("mark.png");         //mark(o) that we use to pin the gradient
  image(backgroundImg, 0,0);
  
  
  
  // Tries the second listed port first and falls back to the first. With no ports, portName is
  // null, no port is opened and DeviceConnected turns false, so nothing is sent.
  try{
  portName = Serial.list()[1];
  println("Trying COM2");
  }
  catch(ArrayIndexOutOfBoundsException e) {
  try{
  portName = Serial.list()[0];
  }catch(ArrayIndexOutOfBoundsException ex){portName = null;}
  }
  
 if (portName != null){
 myPort = new Serial(this, portName, 115200);   //Baud rate 115200
 }else{DeviceConnected = false;}
 
 println(portName);  //Just printing the port onto the console.
                            
                            //Button name, X-Pos, Y-pos, width, height, Toggle, Selected/not)
  Buttons = new Button[5];  //initalize the buttons
  Buttons[0] = new Button("  LiveMode", 545, 5, 85, 20, true, false);
  Buttons[1] = new Button(" Color Cycle", 85, 35, 85, 20, true, false);
  Buttons[2] = new Button(" Open Gradient", 180, 35, 100, 20, true, false);               
  Buttons[3] = new Button("Setting Down", 290, 35, 85, 20, false, false);
  Buttons[4] = new Button("  Setting Up", 380, 35, 85, 20, false, false);
  

  
  Sliders = new SliderBar[16];
  for (int i = 0; i != Sliders.length; i++) {
                    //X     Y    Width Height Value Minimum Maximum BackgroundColor HandleColor,SelectedColor,StrokeColor,CircleHandle,Dragging
                    if (i < 8){
                      Sliders[i] = new SliderBar( 90, 75 + i * 40, 200, 10, 0,      0,               1536          ,SliderBG, SliderHandCol,SliderSelCol,SliderStroke,true, false); // instantiate slider array
                    }
                    else{
                      Sliders[i] = new SliderBar( 380, 75 + (i - 8) * 40, 200, 10, 0,      0,               1536          ,SliderBG, SliderHandCol,SliderSelCol,SliderStroke,true, false); // instantiate slider array
                    }
                    Sliders[i].display();
                    // CalculateColor reads the slider at SelectedSlider, so it is pointed at each
                    // slider in turn. The loop leaves it at 15.
                    SelectedSlider = i;
                    CalculateColor();
                    fill(CalcColor);
                    stroke(0);
                    strokeWeight(2);
                    if (i < 8){
                    // The swatch centre (y 80 + row * 40) lines up with the middle of the
                    // 10-pixel-high slider at y 75 + row * 40.
                    ellipse(60, 80 + i * 40, 25, 25);  //color sample next to each slider
                    }
                    else{
                    ellipse(350, 80 + (i - 8) * 40, 25, 25);  //color sample next to each slider
                    }
  }
  
                for(int i = 0; i != Buttons.length; i++){
                  Buttons[i].display();
                }
                
                // Any command starts the handshake. Setting ConnectionRequestSent makes
                // serialEvent read the id bytes that follow.
                CmdByte = 4;    //Just need to get something from the controller
                DataByte1 = 0;
                DataByte2 = 0;
                SendRequest();
                ConnectionRequestSent = true;
}     


//This method constantly listens to the serial port for serial data from the controller.
public void serialEvent(Serial p) {               //Serial port listener
  
  // The two previous bytes are shifted down before each read, so inByte1 and inByte2 hold the last
  // two bytes received.
  inByte2    = inByte1;                    //Delayed reponse data
  inByte1    = inByte;                     //Delayed response data
  inByte     = p.read();                          //Main input
  println("Recieved: " + ((char) inByte) + " : " + inByte);
  
 //If the 'N' is retrieved, this is used for regular commands.
  if (inByte == 78 && RequestSent == true){    //incoming 'N'
       p.write('G');
       ConfirmedFlag = true;
   } 
 
   //Waits until the confirm request is sent, and outgoing 'n' is recieved, that's when the data gets sent.
  else if(inByte == 110 && ConfirmedFlag == true){    //incoming 'n' 
  
           RequestSent   = false;
           ConfirmedFlag = false;
           // Serial.write(int) sends one byte, so CmdByte and the data bytes must stay within
           // 0..255.
           p.write(CmdByte);
           p.write(DataByte1);
           p.write(DataByte2);
           }
  
  else if (ConnectionRequestSent == true){
    if (HardwareID == 0){                            //use the first byte recieved to get the hardware id
    HardwareID   = inByte;
    }else{ 
    FirmwareV    = min(inByte, FWV.length - 1);     //get the firmware byte if the hardware has already been checked.
    ConnectionRequestSent = false;
    SetupHardware();                                //run the setup hardware method if all variables are set.
    RefreshScreen();                                //refresh the screen after acquiring the info and completing the settup.
    } 
  }                                                 
}                         
 
public void draw(){
  // While streaming, the color cycle takes priority and slider drags are not handled.
  if (StreamSend == true){
  RunNum++;
  ColorCycle();
  println("Red: " + RedPWM[LEDnum] + " Green: " + GreenPWM[LEDnum] + " Blue: " + BluePWM[LEDnum] + " Seq: " + Sequence[LEDnum] + " Run#: " + RunNum);
  SendLiveData();
  }else if (GlobalDragging == true && Sliders[SelectedSlider].Dragging == true){      //flags when you are dragging an objet
  Sliders[SelectedSlider].move();                               //just sets where the slider lands by mouse coor
  Sliders[SelectedSlider].display();                            //Display that slider after a movement is made

  CalculateColor();
  fill(CalcColor);
  stroke(0);
  strokeWeight(2);
  textSize(10);
   if (SelectedSlider < 8){
  ellipse(60, 80 + SelectedSlider * 40, 25, 25);  //color sample next to each slider
  }
  else{
  ellipse(350, 80 + (SelectedSlider - 8) * 40, 25, 25);  //color sample next to each slider
  }
  noStroke();
  
  // Slider index equals LED index, so slider n drives LED n.
  RedPWM[SelectedSlider]    = tempR;
  GreenPWM[SelectedSlider]    = tempG;
  BluePWM[SelectedSlider]    = tempB;
  
  SendLiveData();
  }
  
}

/**
 * Sends all red values, then all greens, then all blues, with no header: 3 * LEDTotal bytes per
 * call. With 8 LEDs that is 24 bytes per frame, or 2400 bytes/s at 100 fps.
 */
public void SendLiveData(){
                      if (DeviceConnected == false){return;}
                      for (int i = 0; i != LEDTotal; i++){
                      myPort.write(RedPWM[i]);
                      }
                      
                      for (int i = 0; i != LEDTotal; i++){
                      myPort.write(GreenPWM[i]);
                      }
                      
                      for (int i = 0; i != LEDTotal; i++){
                      myPort.write(BluePWM[i]);
                      }
}

/**
 * Maps the selected slider's 0..1536 value onto a color: below 255 it gives a gray level, then red
 * to yellow, to green, to cyan, to blue, and back toward magenta. For example, 300 gives R255 G45
 * B0, 600 gives R167 G255 B0, and 1300 gives R19 G0 B255. The result goes to tempR/G/B and
 * CalcColor, which callers read afterwards.
 */
public void CalculateColor(){

     int                               SliderValue          = Sliders[SelectedSlider].Value; 
                                             if (SliderValue < 255){

                                              tempB     = SliderValue;
                                               tempR     = SliderValue;
                                               tempG     = SliderValue;
                                             }
                                             else if (SliderValue >= 255 && SliderValue < 512){
                                              tempR     = 255;
                                              tempG     = SliderValue - 255;
                                              tempB     = 0;
                                              }else if (SliderValue >= 512 && SliderValue <768){
                                                 tempG     = 255;
                                                tempR     = 255 - (SliderValue - 512);
                                                tempB     = 0;
                                                }else if (SliderValue >= 768 && SliderValue <1024){
                                                tempB     = SliderValue - 768;
                                                tempG     = 255;
                                                 tempR     = 0;
                                                }else if (SliderValue >= 1024 && SliderValue <=1280){
                                                tempB     = 255;
                                                tempG     = 255 - (SliderValue - 1024);
                                                 tempR     = 0;
                                                }else if (SliderValue > 1280){
                                                tempG     = 0;
                                                tempB     = 255;
                                                // At the slider maximum of 1536, this gives 1536 -
                                                // 1281 = 255.
                                                tempR     = SliderValue - 1281;                                                                                                
                                              
                                              }
    
CalcColor = color(tempR, tempG, tempB);       
}

/**
 * Steps every LED one PWM count per frame. Each stage ends only when a channel hits exactly 0 or
 * 255, so the channels must start at those bounds, as the Color Cycle button sets them (R255 G0
 * B0, stage 1). At 100 frames per second, a 255-step stage takes about 2.55 s.
 */
public void ColorCycle(){
  for (int i = 0; i != LEDTotal; i++){
  LEDnum = i;  //dynamic number for individual LED indexing
  
            switch(Sequence[LEDnum]){             //Determines the fade stage of each LED
        
          // Blue stops at 0 while green counts down, and only green reaching 0 moves the LED on to
          // stage 1.
          case 0:
            GreenPWM[LEDnum]--;                  //Moves the green down
             if (BluePWM[LEDnum] != 0){
               BluePWM[LEDnum]--;
             }
            if (GreenPWM[LEDnum] == 0){
              Sequence[LEDnum]++;
            }
            break;
            
            case 1:
            GreenPWM[LEDnum]++;                  //Moves the green up
            if (GreenPWM[LEDnum] == 255){
              Sequence[LEDnum]++;
            }
            break;
            
            case 2:
            RedPWM[LEDnum]--;                  //Moves the red down
             if (RedPWM[LEDnum] == 0){
              Sequence[LEDnum]++;
            }
            break;
            
            case 3:
            BluePWM[LEDnum]++;                  //Moves the blue up
             if (BluePWM[LEDnum] == 255){
              Sequence[LEDnum]++;
            }
            break;
            
            case 4:
            GreenPWM[LEDnum]--;                  //Moves the green down
             if (GreenPWM[LEDnum] == 0){
              Sequence[LEDnum]++;
            }
            break;  
            
            case 5:
            RedPWM[LEDnum]++;                  //Moves the red up
             if (RedPWM[LEDnum] == 255){
              Sequence[LEDnum]++;
            }
            break;
            
            case 6:
            GreenPWM[LEDnum]++;                  //Moves the green up and restarts the cycle
             if (GreenPWM[LEDnum] == 255){
              Sequence[LEDnum] = 0;
            }
            break;             
        }
  }
}

/**
 * Redraws the whole window from scratch. Like setup, this leaves SelectedSlider at the last
 * slider.
 */
public void RefreshScreen(){
          background(127);
          image(backgroundImg, 0,0);
          
          textSize(18);
          
          noStroke();
          fill(0);
          text("Device: " + DeviceName, 15, 5, 380, 100);
          text(DeviceFirmware, 260, 5, 380, 100);
          text("Port: " + portName, 420, 5, 380, 100);
          
          
          for (int i = 0; i != Sliders.length; i++) {
                Sliders[i].display();
                SelectedSlider = i;
                CalculateColor();
                fill(CalcColor);
                stroke(0);
                strokeWeight(2);
                if (i < 8){
                ellipse(60, 80 + i * 40, 25, 25);  //color sample next to each slider
                }
                else{
                ellipse(350, 80 + (i - 8) * 40, 25, 25);  //color sample next to each slider
                }
                noStroke();
          }
          
                for(int i = 0; i != Buttons.length; i++){
                  Buttons[i].display();
                }
                
                textSize(18);
                for(int i = 0; i != Sliders.length; i++){
                  if (i < 8){
                  text(i + 1, 25, 85 + i * 40);
                  }else{
                  text(i + 1, 310, 85 + (i - 8)* 40);
                  
                  }
                }
                
}

/**
 * The command bytes are set after the request on purpose: they are sent only when the controller's
 * 'n' arrives.
 */
public void ToggleLiveMode(){
  println("Sending Q, Cmd: 60, Enter LiveMode");
  SendRequest();
  CmdByte = 60;
  DataByte1 = 0;
  DataByte2 = 0;
}

public void SettingsUp(){
  println("Sending Q, Cmd: 90, Enter LiveMode");
  SendRequest();
  CmdByte = 90;
  DataByte1 = 0;
  DataByte2 = 0;
}

public void SettingsDown(){
  println("Sending Q, Cmd: 91, Enter LiveMode");
  SendRequest();
  CmdByte = 91;
  DataByte1 = 0;
  DataByte2 = 0;
}

public void SendRequest(){
  if (DeviceConnected == true){
  println("Send Request");
                RequestSent   = true;
                myPort.write('q');
                myPort.write('Q');
                myPort.write('z');
                }else{println("Port Not Open");}
}

//Button click listner
public void mousePressed(){
  
  
  for (int i = 0; i != Buttons.length; i++) {
    if ( Buttons[i].over() ){
       // The button's state flips before its action runs. Non-toggle buttons are turned back off
       // in mouseReleased, so they act as momentary buttons.
       Buttons[i].Selected = !Buttons[i].Selected;
       Buttons[i].display();
       SelectedButton = i;
       switch(i){
       
         case 0:
             ToggleLiveMode();
         break;
         
         case 1:
             StreamSend   = !StreamSend; 
             // Starting the cycle resets every active LED to the state ColorCycle expects: red at
             // 255, stage 1.
             if (StreamSend == true){
             CascadeFlag = true;
             
             for (int i2 = 0; i2 != LEDTotal; i2++){
             RedPWM[i2]      = 255;
             GreenPWM[i2]    = 0;
             BluePWM[i2]     = 0;
             Sequence[i2]    = 1;
         }
       }
         break;
         
           case 2:
             GradientOpen = !GradientOpen;
             
             if (GradientOpen == true){
               image(gradientImg, 80,65);
             }else{
               RefreshScreen();
             }
         break;
         
         case 3:
             SettingsDown();
             // Settings commands take the LiveMode button's highlight off.
             Buttons[0].Selected = false;
             Buttons[0].display();
         break;
         
         case 4:
             SettingsUp();
             Buttons[0].Selected = false;
             Buttons[0].display();
         break;
         
       default:
       break;
       }
       return;
    }
  }
  
  // While the gradient is open, clicks pick colors instead of grabbing sliders.
  if (GradientOpen == true){
    PressGradient();
    return;
    }

  for(int i = 0; i != Sliders.length; i++){
    if ( Sliders[i].over() ){
      SelectedSlider = i;
      GlobalDragging = true;    //I'm using two variables for this
    }
  }
  
 if (mouseButton == RIGHT) { 
  println(mouseX + " - " +mouseY);
 }
}

public void mouseReleased(){

  // Only the last selected slider is cleared, because only a slider hit in mousePressed can be
  // dragging.
  Sliders[SelectedSlider].Dragging = false;
  GlobalDragging = false;
  
  for (int i = 0; i != Buttons.length; i++) {
    if ((Buttons[i].Selected == true) && (Buttons[i].Toggle == false)){
       Buttons[i].Selected = false;
       Buttons[i].display();
       }
       }
}

//Smart objects.
class Button
{
  //Button Vars
  String    Label;
  int     xpos;
  int     ypos;
  int     bWidth;
  int     bHeight;
  boolean Toggle;
  boolean Selected;
  
  Button(String Label, int xpos, int ypos, int bWidth, int bHeight, boolean Toggle, boolean Selected)
  {
    this.Label      = Label;
    this.xpos       = xpos;
    this.ypos       = ypos;
    this.bWidth     = bWidth;
    this.bHeight    = bHeight;
    this.Toggle     = Toggle;
    this.Selected   = Selected;
  }

public void display() {
    strokeWeight(1);
    stroke(255);
    if (Selected == true){
    fill(145,45,45);
    rect(xpos, ypos , bWidth, bHeight);
    }else {
    fill(45,45,145);
    rect(xpos, ypos , bWidth, bHeight);
      }

    fill(255);
    textSize(12);
    text( Label , xpos + 5, ypos + 3, 100, 100);
    noStroke();
  }

public boolean over() {
    if (mouseX >= xpos && mouseX <= xpos+bWidth && 
        mouseY >= ypos && mouseY <= ypos+bHeight) {
      return true;
    } else {
      return false;
    }
  }
  
}

class SliderBar
{
  int             xpos;
  int             ypos;
  int            Slwidth;
  int           Slheight;
  int              Value;
  int            Minimum;
  int            Maximum;
  
  int            BgColor;
  int            SlColor;
  int           SelColor;
  int         StrokeColor;
  boolean      CircleHandle;
  
  boolean        Dragging;
  boolean            over    = false;
  
  /**
   * Field initializers run before the constructor body, so temp1 starts at 0. move() and display()
   * set it before use.
   */
  float          temp1    = Slwidth;
  float                 MathVar  = 0;
  
  

//XPOS,YPOS,Slwidth,Slheight,Value,Minimum,Maximum,BgColor,SlColor,SelColor,StrokeColor,CircleHandle,Dragging
  SliderBar(int xpos, int ypos, int width, int height, int Value, int Minimum, int Maximum, int bgColor, int slColor, int selColor, int StrokeColor, boolean CircleHandle, boolean Dragging)
  {
    this.xpos            = xpos;
    this.ypos            = ypos;
    this.Slwidth         = width;
    this.Slheight        = height;
    this.Value           = Value;
    this.Maximum         = Maximum;
    this.Minimum         = Minimum;
    this.BgColor         = bgColor;
    this.SlColor         = slColor;
    this.SelColor        = selColor;
    this.StrokeColor     = StrokeColor;
    this.CircleHandle    = CircleHandle;
    this.Dragging        = Dragging;
  }

public void move()
{
  
        temp1    = Slwidth;
    
  //maps the mouse x position onto the Minimum..Maximum range
  MathVar = ( ( ( (mouseX - xpos) / temp1) - 1 ) * (-1) );
  MathVar = Maximum - (MathVar * (Maximum- Minimum));
  // Dragging past either end clamps to the range, so Value never leaves Minimum..Maximum.
  if (MathVar > Maximum){MathVar = Maximum;}
  if (MathVar < Minimum){MathVar = Minimum;}
  Value = PApplet.parseInt(MathVar);
}
    
public void display() {
        stroke(StrokeColor);
        strokeWeight(1);
        fill(BgColor);
        rect(xpos, ypos , Slwidth, Slheight);
        
        if (CircleHandle == true) {
        // For a circle handle the travel is shortened by the handle size and then offset by half
        // of it, so the circle stays inside the box. For example, a 200x10 slider at value 768 of
        // 0..1536 puts the handle at 190/1536*768 + 5 = 100.
        temp1 = Slwidth - Slheight;
        }else{
        temp1 = Slwidth - Slwidth/20;
        }
        
              float HandleX;
              if (CircleHandle == true){
              HandleX =  (((temp1) / (Maximum  - Minimum)) * (Value - Minimum)) + Slheight/2;
              }else{
              HandleX =  (((temp1) / (Maximum  - Minimum)) * (Value - Minimum));
              }

        fill(SelColor);
        rect(xpos, ypos , HandleX, Slheight);
        
        fill(SlColor);
        
        
        if (CircleHandle == true){
        ellipse(xpos + HandleX, ypos + Slheight/2, Slheight, Slheight);
        }else{
        rect(xpos + HandleX, ypos , Slwidth/20, Slheight);
        }
  
  }

/**
 * A hit also sets Dragging, which draw() requires together with GlobalDragging before it moves the
 * slider.
 */
public boolean over() {

    if (mouseX >= xpos && mouseX <= xpos+Slwidth && 
        mouseY >= ypos && mouseY <= ypos+Slheight) {
      Dragging = true;
      over     = true;
      return true;
    } else {
      over     = false;
      return false;
    }
  }
  
}
                
  /**
   * The gradient is redrawn before sampling, so the mark from the previous click is erased and
   * never sampled. The new mark is drawn only after get().
   */
  public void PressGradient(){
    image(gradientImg, 80,65);
    
    int c = get(mouseX, mouseY);
    
    image(markImg, mouseX - 6, mouseY - 6);
    // get() returns a packed ARGB int, so the shifts pull out the 8-bit red, green and blue
    // channels.
    RedPWM[LEDCounter]   = (c >> 16) & 0xFF;
    GreenPWM[LEDCounter] = (c >> 8) & 0xFF;
    BluePWM[LEDCounter]  = c & 0xFF;
    
                        // Each click fills the next LED and wraps back to LED 0 after LEDTotal -
                        // 1. With 8 LEDs, the ninth click overwrites LED 0.
                        if (LEDCounter != LEDTotal-1){
                          LEDCounter++;
                        }else{
                          LEDCounter = 0;
                        }
    
    SendLiveData();
    
  }
  
  /**
   * Runs once both id bytes have arrived. Ids 11 and 248 both map to the same 24-channel RGB
   * board. An unknown id changes only the name, so LEDTotal and DeviceFirmware keep their previous
   * values. FirmwareV indexes FWV; serialEvent caps it at the last entry, "Incompatable Version".
   */
  public void SetupHardware(){
   switch(HardwareID){
     case 11:
       DeviceName     = HWID[0];
       DeviceFirmware = FWV[FirmwareV];  
       LEDTotal       = 8;
     
     break;
     
     case 24:
       DeviceName     = HWID[1]; 
       DeviceFirmware = FWV[FirmwareV];  
       LEDTotal       = 24;
       
     break;
     
     case 160:                                                //16 Channel RGB controller
       DeviceName     = HWID[2];
       DeviceFirmware = FWV[FirmwareV];  
       LEDTotal       = 16;
       
     break;
     
     case 248:
       DeviceName     = HWID[0];        
       DeviceFirmware = FWV[FirmwareV];        
       LEDTotal       = 8;
       
     break;
     
     default:
       DeviceName     = "Default";
     break;
   }
  }

  public void keyPressed(){
    
    if (key == ' ') {
      // The space bar does the same as clicking the LiveMode button.
      Buttons[0].Selected = !Buttons[0].Selected;
      Buttons[0].display();
        ToggleLiveMode();
        }
    }

  public static void main(String[] args) {
    PApplet.main(new String[]{"--bgcolor=#F0F0F0", "ChromationSystemsRGBdemo"});
  }
}
