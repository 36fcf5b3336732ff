package com.evdazo.ebloc.ro.print;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.datecs.api.printer.Printer;
import com.datecs.api.printer.ProtocolAdapter;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;
import com.evdazo.ebloc.ro.print.libs.BluetoothService;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.FormattingUtils;
import com.zebra.android.library.BxlService;
import com.zebra.printer.MobilePrinter;
import com.zebra.zq110.ZQ110;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class PrintBase
{
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_CENTER = 2;
	public static final int ALIGN_RIGHT = 3;
	
	private static PrintBase instance = null;	// singleton pattern

	private static Timer connectTimer = null;	// timer for connect device

	private static Object lock = new Object();	// for printerConnected and waitForConnect

	// imprimanta care se foloseste curent
	private static MyPrinter currentPrinter;

	private static boolean printerConnected;
	private static boolean waitForConnect;

	// constructor
	private PrintBase()
	{
		mMobilePrinter_EM220_I = new BxlService();

		mMobilePrinter_EM220_II = new MobilePrinter(EBlocApp.getAppContext(), mHandler_EM220II, null);
		
		mMobilePrinter_ZQ110 = new ZQ110(EBlocApp.getAppContext(), mHandler_ZQ110, null);
		
		mMobilePrinter_DPP250 = null;
		
		mMobilePrinter_ZJ_5802_LD = new BluetoothService(EBlocApp.getAppContext(), mHandler_ZJ_5802_LD);
		
		
		currentPrinter = new MyPrinter("", "");
		
		printerConnected = false;
		waitForConnect = false;
		
		// create the timer -- execute the task after 500 ms from now and then every 500 ms
		connectTimer = new Timer();
		connectTimer.schedule
		(	new TimerTask()	// execute every 500 ms
			{
				@Override
				public void run()
				{
					connectPrinterTimer();
				}
			}, 500, 500
		);

	}
	
	//============================================================================
	
	// Singleton pattern
	public static PrintBase getInstance()
	{
		if (instance == null)
		{
			synchronized (PrintBase.class)
			{
				if (instance == null)
				{
					instance = new PrintBase();
				}
			}
		}
		return instance;
	}
	
	//============================================================================
	
	// called by timer
	private void connectPrinterTimer()
	{
		if (!isWaitForConnect())
		{
			// imprimanta care ar trebui sa se foloseasca
			MyPrinter currentPrinterTemp;
			
			currentPrinterTemp = AssociationRepository.getInstance().getCurrentPrinter();
			
			if (currentPrinterTemp.getName().length() == 0)		// daca in Setari este "Fara imprimanta"
			{
				if (currentPrinter.getName().length() != 0)		// daca curent este setata o imprimanta
				{
					if (getPrinterConnected())					// daca curent imprimanta este conectata
					{
						// deconecteaza imprimanta
						disconnectPrinter(currentPrinter.getName());
					}
					else	// imprimanta nu este conectata
					{
						currentPrinter = new MyPrinter("", "");
					}
				}
			}
			else		// in Setari este o imprimanta aleasa
			{
				if (currentPrinter.getName().length() == 0)	// curent nu este nicio imprimanta
				{
					// conecteaza imprimanta
					currentPrinter = currentPrinterTemp;
					connectPrinter(currentPrinter);
				}
				else	// in setari este o imprimanta aleasa si curent este deja o imprimanta
				{
					if (currentPrinter.getMac().compareTo(currentPrinterTemp.getMac()) != 0)	// daca sunt imprimante diferite
					{
						if (getPrinterConnected())	// daca imprimanta curenta este conectata
						{
							// deconecteaza curent imprimanta
							disconnectPrinter(currentPrinter.getName());
							currentPrinter = new MyPrinter("", "");
						}
						else
						{
							// conecteaza noua imprimanta
							currentPrinter = currentPrinterTemp;
							connectPrinter(currentPrinter);
						}
					}
					else	// sunt aceleasi imprimante
					{
						if (!getPrinterConnected() && EBlocApp.isActive())	// daca nu este conectata si suntem in aplicatie
						{
							connectPrinter(currentPrinter);
						}
					}
				}
			}
				
		}
	}
	
	/*****************************************************************************/

	// conecteaza imprimanta
	private void connectPrinter(MyPrinter printer)
	{
		if (hasPrinterHandler(printer.getName()))
		{
			setWaitForConnect(true);
		}
		
		BaseActivity activity = LoginActivity.getInstance();
		if (activity == null)
		{
			activity = MainActivity.getInstance();
		}
		
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S) || 
				((activity != null) && (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)))
		{
			// Intermec EM220I
			if (printer.getName().compareTo(PrintBase.PRINTER_TYPE_EM220) == 0)
			{
				try
				{
					// Intermec EM220
					mMobilePrinter_EM220_I.Connect(printer.getMac());
					setPrinterConnected(true);
				}
				catch (Exception ex)
				{
					setPrinterConnected(false);
				}
				return;
			}

			// Intermec EM220II
			if (printer.getName().compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0)
			{
				try
				{
					// Intermec EM220
					mMobilePrinter_EM220_II.connect(printer.getMac());
				}
				catch (Exception ex)
				{
					setWaitForConnect(false);
				}
				return;
			}
			
			// Datecs DPP250			
			if ( (printer.getName().compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0) ||
					(printer.getName().compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0))
			{
				// cauta dispozitivul cu adresa ceruta
				boolean found = false;
				BluetoothDevice device = null;
				
				for (BluetoothDevice dev : AppUtils.getBondedDevices())
				{
				    if (AppUtils.isDevicePrinter(dev))
				    {
						if (dev.getAddress().compareTo(printer.getMac()) == 0)
						{
							found = true;
							device = dev;
							break;
						}
				    }
				}
				
				if (found)
				{
					try
					{
						// Create a Protocol Adapter
						String uuid = "";
						mBluetoothSocket_DPP250 = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
						mBluetoothSocket_DPP250.connect();

						InputStream socketIn = mBluetoothSocket_DPP250.getInputStream();
						OutputStream socketOut = mBluetoothSocket_DPP250.getOutputStream();

						mProtocolAdapter_DPP250 = new ProtocolAdapter(socketIn, socketOut);

						if (mProtocolAdapter_DPP250.isProtocolEnabled())
						{
						    ProtocolAdapter.Channel channel = mProtocolAdapter_DPP250.getChannel(1);
						    mMobilePrinter_DPP250 = new Printer(channel.getInputStream(), channel.getOutputStream());
						}
						else
						{
							// Create new printer object for printing
							mMobilePrinter_DPP250 = new Printer(mProtocolAdapter_DPP250.getRawInputStream(), mProtocolAdapter_DPP250.getRawOutputStream());
						}

						mMobilePrinter_DPP250.setConnectionListener(mHandler_DPP250);
						
						setPrinterConnected(true);
					}
					catch (Exception ex)
					{
						setPrinterConnected(false);
						try
						{
							if (mBluetoothSocket_DPP250 != null)
							{
								mBluetoothSocket_DPP250.close();
							}
						}
						catch (IOException e)
						{
						}
					}				
				}
				return;
			}

			// Zebra ZQ110
			if ( (printer.getName().length() > 4) && (printer.getName().substring(0, 4).compareTo("") == 0) )
			{
				try
				{
					mMobilePrinter_ZQ110.connect(printer.getMac());
				}
				catch (Exception ex)
				{
					setWaitForConnect(false);
				}
				return;
			}		

			//zj_5802_ld
			boolean found = false;
			BluetoothDevice device = null;
			for (BluetoothDevice dev : AppUtils.getBondedDevices())
			{
			    if (AppUtils.isDevicePrinter(dev))
			    {
					if (dev.getAddress().compareTo(printer.getMac()) == 0)
					{
						found = true;
						device = dev;
						break;
					}
			    }
			}
			
			
			if (found)
			{
				try
				{
					mMobilePrinter_ZJ_5802_LD.connect(device);
				}
				catch (Exception ex)
				{
					setWaitForConnect(false);
				}
				
			}
			else
			{
				setWaitForConnect(false);
			}
		}
		else
		{
			// no permission or no live activity: the timer tries again
			setWaitForConnect(false);
		}

	}
	
	// deconecteaza imprimanta
	private void disconnectPrinter(String printerName)
	{
		if (hasPrinterHandler(printerName))
		{
			setWaitForConnect(true);
		}

		printerName = printerName.toUpperCase();
		
		// Intermec EM220 I -- bluetooth
		if (printerName.compareTo(PrintBase.PRINTER_TYPE_EM220) == 0)
		{
			mMobilePrinter_EM220_I.Disconnect();
		}
		else

		// Intermec EM220 II -- wireless
		if (printerName.compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0)
		{
			mMobilePrinter_EM220_II.disconnect();
		}
		else

		// Datecs DPP250
		if ((printerName.compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0) ||
				(printerName.compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0))
		{
			if (mMobilePrinter_DPP250 != null)
			{
				mMobilePrinter_DPP250.close();
			}

			if (mProtocolAdapter_DPP250 != null)
			{
				mProtocolAdapter_DPP250.close();
			}
	
			BluetoothSocket sock = mBluetoothSocket_DPP250;
			mBluetoothSocket_DPP250 = null;
			if (sock != null)
			{
			    try 
			    {
			        sock.close();
			    } 
			    catch (IOException e) 
			    {
			    }
			}

			
		}
		else
			
		// Zebra ZQ110 -- wireless
		if ( (printerName.length() > 4) && (printerName.substring(0, 4).compareTo("") == 0) )
		{
			mMobilePrinter_ZQ110.disconnect();
		}
		else
		
		{
			// ZJ-5802-LD
			mMobilePrinter_ZJ_5802_LD.stop();
		}

		// aici sunt cand nu au handler
		if (!hasPrinterHandler(printerName))
		{
			// nu asteapta handler
			setPrinterConnected(false);
		}
		
	}
	
	/*****************************************************************************/

	public final static String PRINTER_TYPE_EM220 = "";		// handler pt imprimanta -- Intermec EM220
	public final static String PRINTER_TYPE_EM220II = "";	// handler pt imprimanta -- Intermec EM220 II
	public final static String PRINTER_TYPE_DPP250 = "";	// handler pt imprimanta -- Datecs DPP250
	public final static String PRINTER_TYPE_DPP350 = "";	// handler pt imprimanta -- Datecs DPP350
	public final static String PRINTER_TYPE_ZQ110 = "";		// handler pt imprimanta -- Zebra ZQ110
	public final static String PRINTER_TYPE_INTERMEC = "INTERMEC";	
	
	public final static String PRINTER_TYPE_RPP200 = "";		// handler pt imprimanta -- JOLIMARK RPP200
	public final static String PRINTER_TYPE_RPP300 = "";		// handler pt imprimanta -- JOLIMARK RPP300
	
	// true if the connection state of the printer is reported asynchronously by a handler
	public static boolean hasPrinterHandler(String printerName)
	{
		printerName = printerName.toUpperCase();
		
		if (printerName.compareTo(PrintBase.PRINTER_TYPE_EM220) == 0)
		{
			return false;
		}
		
		if (printerName.compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0)
		{
			return true;
		}
		
		if ((printerName.compareTo(PrintBase.PRINTER_TYPE_DPP250) != 0) &&
				(printerName.compareTo(PrintBase.PRINTER_TYPE_DPP350) != 0))
		{
			if ( (printerName.length() > 4) && (printerName.substring(0, 4).compareTo("") == 0) )
			{
				return true;
			}

			if (printerName.compareTo(PrintBase.PRINTER_TYPE_INTERMEC) == 0)
			{
				return true;
			}
			return true;
		}

		return false;
	}
	
	/*****************************************************************************/
	
	// methods for waitForConnect and printerConnected
	public static boolean getPrinterConnected()
	{
		synchronized (lock)
		{
			return printerConnected;
		}
	}

	public static void setPrinterConnected(boolean newValue)
	{	
		synchronized (lock)
		{
			printerConnected = newValue;
		}
	}

	public static boolean isWaitForConnect()
	{
		synchronized (lock)
		{
			return waitForConnect;
		}
	}

	public static void setWaitForConnect(boolean newValue)
	{	
		synchronized (lock)
		{
			waitForConnect = newValue;
		}
	}
	
	/*****************************************************************************/

	// Datecs DPP250

	private static Printer mMobilePrinter_DPP250;
	private static ProtocolAdapter mProtocolAdapter_DPP250;
	private static BluetoothSocket mBluetoothSocket_DPP250;
	
	// error handler
	private static Printer.ConnectionListener mHandler_DPP250 = new Printer.ConnectionListener()
	{
	    @Override
	    public void onDisconnect()
	    {
	    	setPrinterConnected(false);
	    	setWaitForConnect(false);
	    }
	};
	
	/*****************************************************************************/

	// Intermec EM220 I -- Bluetooth

	private static BxlService mMobilePrinter_EM220_I;

	/*****************************************************************************/
	
	// Intermec EM220 II -- WiFi

	private static MobilePrinter mMobilePrinter_EM220_II;

	// error handler
	private static Handler mHandler_EM220II = new Handler()
	{
	  @Override
	  public void handleMessage(Message msg)
	  {
		  switch (msg.what)
		  {
			  case 1:
			  {
			      switch(msg.arg1)
			      {
			          case 0:
			          {
			        	  /* Connection lost */
			        	  setPrinterConnected(false);
			        	  setWaitForConnect(false);
			              break;
			          }			          
			          case 2:
			          {
			        	  /* Connection established */
			        	  setPrinterConnected(true);
			        	  setWaitForConnect(false);
			        	  break;
			          }
			      }
			      break;
			  }			  
		  }

		}
	};
	
	/*****************************************************************************/
	
	// Zebra ZQ110 -- Bluetooth

	private static ZQ110 mMobilePrinter_ZQ110;

	// error handler
	private static Handler mHandler_ZQ110 = new Handler()
	{
	  @Override
	  public void handleMessage(Message msg)
	  {
		  switch (msg.what)
		  {
			  case 1:
			  {
			      switch(msg.arg1)
			      {
			          case 0:
			          {
			        	  /* Connection lost */
			        	  setPrinterConnected(false);
			        	  setWaitForConnect(false);
			              break;
			          }			          
			          case 2:
			          {
			        	  /* Connection established */
			        	  setPrinterConnected(true);
			        	  setWaitForConnect(false);
			        	  break;
			          }
			      }
			      break;
			  }		  
		  }

		}
	};
	
	/*****************************************************************************/

	// ZJ-5802-LD
	
	private static BluetoothService mMobilePrinter_ZJ_5802_LD;

	// error handler
	private static Handler mHandler_ZJ_5802_LD = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
				{
					/* State changed */
					switch (msg.arg1)
					{
						case 0:
						{
							/* Connection lost */
							setPrinterConnected(false);
		
				        	setWaitForConnect(false);
		
							break;
						}
						case 3:
						{
							/* Connection established */
							setPrinterConnected(true);
							
							// initialize the printer (ESC @)
							byte[] rlp = new byte[] { 0x1b, 0x40 };
							mMobilePrinter_ZJ_5802_LD.write(rlp);
							
							setWaitForConnect(false);
		
							break;
						}
					}
		
					break;
				}
		
				case 5:
				case 6:
				{
					/* Connection failed or lost */
					setPrinterConnected(false);
					
					setWaitForConnect(false);
		
					break;
				}
			}
		}
	};
	
	/*****************************************************************************/
	
		
	public static final String PAPER_WIDTH_58		= "58 mm";
	public static final String PAPER_WIDTH_80		= "80 mm";
	public static final String PAPER_WIDTH_110		= "110 mm";
	
	// convert Paper type text to int
	public static int convertPaperWidthTextToInt(String paperWidth)
	{
	    if (paperWidth.compareToIgnoreCase(PAPER_WIDTH_58) == 0)
	    {
	    	return 32;
	    }
	    else if (paperWidth.compareToIgnoreCase(PAPER_WIDTH_80) == 0)
	    {
	    	return 48;
	    }
	    else if (paperWidth.compareToIgnoreCase(PAPER_WIDTH_110) == 0)
	    {
	    	return 64;
	    }
	    else
	    {
	    	return 32;
	    }
	}

	// convert Paper type int to string
	public static String convertPaperWidthIntToText(int paperWidth)
	{
	    if (paperWidth == 32)
	    {
	    	return PAPER_WIDTH_58;
	    }
	    else if (paperWidth == 48)
	    {
	    	return PAPER_WIDTH_80;
	    }
	    else if (paperWidth == 64)
	    {
	    	return PAPER_WIDTH_110;
	    }
	    else
	    {
	    	return "";
	    }
	}

	// verify if printer is a known type
	public static boolean isPrinterKnown(String printerName)
	{
		printerName = printerName.toUpperCase();
		
	    if ((printerName.compareTo(PrintBase.PRINTER_TYPE_EM220) == 0) ||
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0) ||
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0) || 
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0) || 
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_RPP200) == 0) || 
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_RPP300) == 0))
	    {
	    	return true;
	    }
	    else if ((printerName.length() > 4) && (printerName.substring(0, 4).compareTo("") == 0))
	    {
	    	return true;
	    }
	    else
	    {
	    	return printerName.compareTo(PrintBase.PRINTER_TYPE_INTERMEC) == 0;
	    }
	}

	// get the default paper width (characters per line) for the printer
	public static int getDefaultPaperWidth(String printerName)
	{
		printerName = printerName.toUpperCase();
		
	    if ((printerName.compareTo(PrintBase.PRINTER_TYPE_EM220) == 0)||
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0))
	    {
	    	return 32;
	    }
	    else if ((printerName.compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0))
	    {
	    	return 32;
	    }
	    else if ((printerName.compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0))
	    {
	    	return 48;
	    }
	    else if (printerName.compareTo(PrintBase.PRINTER_TYPE_RPP200) == 0)
	    {
	    	return 32;
	    }
	    else if (printerName.compareTo(PrintBase.PRINTER_TYPE_RPP300) == 0)
	    {
	    	return 48;
	    }
	    else if ((printerName.length() > 4) && (printerName.substring(0, 4).compareTo("") == 0))
	    {
	    	return 32;
	    }
	    else if (printerName.compareTo(PrintBase.PRINTER_TYPE_INTERMEC) == 0)
	    {
	    	return 27;
	    }
	    else
	    {
	    	return 32;
	    }
	}

	// get the print time for the printer
	public static int getPrintTime(String printerName)
	{
		printerName = printerName.toUpperCase();
		
	    if ((printerName.compareTo(PrintBase.PRINTER_TYPE_EM220) == 0) ||
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0) ||
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0) || 
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0) || 
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_RPP200) == 0) || 
	    		(printerName.compareTo(PrintBase.PRINTER_TYPE_RPP300) == 0))
	    {
	    	return 100;
	    }
	    else if ((printerName.length() > 4) && (printerName.substring(0, 4).compareTo("") == 0))
	    {
	    	return 100;
	    }
	    else if (printerName.compareTo(PrintBase.PRINTER_TYPE_INTERMEC) == 0)
	    {
	    	return 100;
	    }
	    else
	    {
	    	return 100;
	    }
	}
	
	//==========================================================
	//==========================================================
	
	public static final int DELAY_BETWEEN_RECEIPTS = 1000;		// delay in ms
	
	// Printare linie de text
	public int printLine(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{
		int rezultat;
		
		// imprimanta care se foloseste in acest moment
		String currentPrinterName;
		
		currentPrinterName = AssociationRepository.getInstance().getCurrentPrinter().getName();
		
		// verifica parametrii
		
		if ((aliniere != ALIGN_LEFT) && (aliniere != ALIGN_CENTER) && (aliniere != ALIGN_RIGHT))
		{
			aliniere = ALIGN_CENTER;
		}
		
		if ((dimensiuneLat < 1) || (dimensiuneLat > 2))
		{
			dimensiuneLat = 1;
		}
		
		if ((dimensiuneLung < 1) || (dimensiuneLung > 2))
		{
			dimensiuneLung = 1;
		}
		
		//verifica cine este imprimanta
		if (!getPrinterConnected())		// daca nu este conectata
		{
			return 1;
		}
		rezultat = 0;
		
		if (currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_EM220II) == 0)
		{
			// Intermec EM220 II
			rezultat = printLine_EM220II(lineToPrint, fat, aliniere, dimensiuneLat, dimensiuneLung);
		}
		else if ( (currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0) ||
				(currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0) )
		{
			// Datecs DPP250
			rezultat = printLine_DPP250(lineToPrint, fat, aliniere, dimensiuneLat, dimensiuneLung);
		}
		else if (currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_EM220) == 0)
		{
			// Intermec EM220 I
			rezultat = printLine_EM220(lineToPrint, fat, aliniere, dimensiuneLat, dimensiuneLung);
		}
		else if ((currentPrinterName.length() > 4) &&
				(currentPrinterName.substring(0, 4).compareTo("") == 0) )
		{
			// Zebra ZQ110
			rezultat = printLine_ZQ110(lineToPrint, fat, aliniere, dimensiuneLat, dimensiuneLung);
		}
		
		else if (currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_INTERMEC) == 0)
		{
			// Intermec
			rezultat = printLine_Intermec(lineToPrint, fat, aliniere, dimensiuneLat, dimensiuneLung);
		}
		else	// orice altceva
		{
			// ZJ-5802-LD
			rezultat = printLine_ZJ_5802_LD(lineToPrint, fat, aliniere, dimensiuneLat, dimensiuneLung);
		}
		
		return rezultat;
	}
	
	//*****************************************************************


	// Intermec EM220 II
	
	// Printare linie de text
	private static int printLine_EM220II(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{
		boolean underlint;
		int rezultat;
		int alignMode;
		int emphasis;
		int size;
		
		alignMode = 0;
		
		switch (aliniere)
		{
			case ALIGN_LEFT:
			{
				alignMode = 0;
				break;
			}
			case ALIGN_CENTER:
			{
				alignMode = 1;
				break;
			}
			case ALIGN_RIGHT:
			{
				alignMode = 2;
				break;
			}
			default:
			{
				break;
			}
		}
		
		// Add text with emphasized mode
		emphasis = 0;
		if (fat == true)
		{
			emphasis = 16;
		}
			
		// Do we need to double the width and/or height
		size = 0;
		if (dimensiuneLat == 2)
		{
			size |= 16;		// double width
		}
		if (dimensiuneLung == 2)
		{
			size |= 1;		// double height
		}
		
		// underline is not used
		underlint = false;
		
		mMobilePrinter_EM220_II.printText(lineToPrint, alignMode, emphasis, size, underlint);
		rezultat = 0;
		
		return rezultat;
	}

	//*****************************************************************

	// Intermec EM220 I
	
	// Printare linie de text
	private static int printLine_EM220(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{
		BxlService currentPrinter = mMobilePrinter_EM220_I;
		
		int rezultat;
		int alignMode;
		int emphasis;
		int size;
		
		alignMode = 0;
		
		switch (aliniere)
		{
			case ALIGN_LEFT:
			{
				alignMode = 0;
				break;
			}
			case ALIGN_CENTER:
			{
				alignMode = 1;
				break;
			}
			case ALIGN_RIGHT:
			{
				alignMode = 2;
				break;
			}
			default:
			{
				break;
			}
		}
		
		// Add text with emphasized mode
		emphasis = 0;
		if (fat == true)
		{
			emphasis = 2;
		}
			
		// Do we need to double the width and/or height
		size = 0;
		if (dimensiuneLat == 2)
		{
			size |= 16;		// double width
		}
		if (dimensiuneLung == 2)
		{
			size |= 1;		// double height
		}
						
		currentPrinter.PrintText(lineToPrint, alignMode, emphasis, size);
		
		// finish
		mMobilePrinter_EM220_I.LineFeed(1);

		rezultat = 0;
		
		return rezultat;
	}

	//*****************************************************************
	
	// Datecs DPP250
	
	// Printare linie de text
	private static int printLine_DPP250(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{	
		try
		{
			String tags = "{reset}";
			
			mMobilePrinter_DPP250.reset();
			mMobilePrinter_DPP250.setLineSpace(30);
			
			// Print normal text
			lineToPrint = lineToPrint.replace("\r", "");
			lineToPrint = lineToPrint.replace("\n", "");
			
			// fat
			if (fat)
			{
				tags = "{reset}{b}";
			}
			
			// aliniere
			if (aliniere == ALIGN_LEFT)
			{
				tags += "{left}";
			}
			else if (aliniere == ALIGN_CENTER)
			{
				tags += "{center}";
			}
			else if (aliniere == ALIGN_RIGHT)
			{
				tags += "{right}";
			}

			// width x2
			if (dimensiuneLat > 1)
			{
				tags += "";
			}

			// height x2
			if (dimensiuneLung > 1)
			{
				tags += "";
			}

			// print
			mMobilePrinter_DPP250.printTaggedText(tags + lineToPrint);
			
			
			if (dimensiuneLung > 1)
			{
				mMobilePrinter_DPP250.feedPaper(60);
			}
			else
			{
				mMobilePrinter_DPP250.feedPaper(25);
			}
			
			mMobilePrinter_DPP250.flush();
					
			return 0;
		}
		catch (Exception ex)
		{
			//imprimanta nu mai este conectata
			setPrinterConnected(false);
			return 1;
		}
	}

	//*****************************************************************
	
	//Zebra ZQ110
	
	// Printare linie de text
	private static int printLine_ZQ110(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{
		boolean underlint;
		int rezultat;
		int alignMode;
		int emphasis;
		int size;
		
		alignMode = 0;
		
		switch (aliniere)
		{
			case ALIGN_LEFT:
			{
				alignMode = 0;
				break;
			}
			case ALIGN_CENTER:
			{
				alignMode = 1;
				break;
			}
			case ALIGN_RIGHT:
			{
				alignMode = 2;
				break;
			}
			default:
			{
				break;
			}
		}
		
		// Add text with emphasized mode
		emphasis = 0;
		if (fat == true)
		{
			emphasis = 16;
		}
			
		// Do we need to double the width and/or height
		size = 0;
		if (dimensiuneLat == 2)
		{
			size |= 16;		// double width
		}
		if (dimensiuneLung == 2)
		{
			size |= 1;		// double height
		}
		
		// underline is not used
		underlint = false;
		
		mMobilePrinter_ZQ110.printText(lineToPrint, alignMode, emphasis, size, underlint);
		mMobilePrinter_ZQ110.lineFeed(1, false);
		rezultat = 0;
		
		return rezultat;
	}

	//*****************************************************************
	
	// ZJ-5802-LD
	
	// Printare linie de text
	private static int printLine_ZJ_5802_LD(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{
		int rezultat;
		byte[] pz;
		
		 // Alignment
		pz = new byte[] { 0x1b, 0x61, 0 };
		
		if (aliniere == ALIGN_LEFT)
		{
			pz[2] = 0x00;
		}
		else if (aliniere == ALIGN_CENTER)
		{
			pz[2] = 0x01;
		}
		else if (aliniere == ALIGN_RIGHT)
		{
			pz[2] = 0x02;
		}
		
		mMobilePrinter_ZJ_5802_LD.write(pz);

		// Print mode (ESC !): bold, double width, double height
		pz = new byte[] { 0x1b, 0x21, 0 };
		
		if (fat)
		{
			pz[2] = 0x08;
		}
		
		// Double Width
		if (dimensiuneLat > 1)
		{
			pz[2] |= 0x20;
		}

		// Double Height
		if (dimensiuneLung > 1)
		{
			pz[2] |= 0x10;
		}
		
		mMobilePrinter_ZJ_5802_LD.write(pz);
		
		// print
		mMobilePrinter_ZJ_5802_LD.sendMessage(lineToPrint, "");
		
		// in this case returns are void
		rezultat = 0;
		
		return rezultat;
	}
	
	//*****************************************************************

	// Intermec
	
	// Printare linie de text
	private static int printLine_Intermec(String lineToPrint, boolean fat, int aliniere, int dimensiuneLat, int dimensiuneLung)
	{
		int rezultat;
		
		int linieLen = getDefaultPaperWidth(PRINTER_TYPE_INTERMEC);
		
		// centering is done by padding with spaces on both sides
		if (aliniere == ALIGN_CENTER)
		{	
			if (dimensiuneLat == 1)
			{
				while (true)
				{
					if ((lineToPrint.length() + 2) <= linieLen)
					{
						lineToPrint = " " + lineToPrint + " ";
					}
					else
					{
						break;
					}
				}
			}
			else
			{
				while (true)
				{
					if ((lineToPrint.length()*2 + 4) <= linieLen)
					{
						lineToPrint = " " + lineToPrint + " ";
					}
					else
					{
						break;
					}
				}
			}
		}

		lineToPrint += "\n";
		
		mMobilePrinter_ZJ_5802_LD.write(new byte[] { });

		// Double Width
		if ((dimensiuneLat > 1) && (dimensiuneLung == 1))
		{
			mMobilePrinter_ZJ_5802_LD.write(new byte[] { });
		}

		// Double Height
		if ((dimensiuneLat > 1) && (dimensiuneLung > 1))
		{
			mMobilePrinter_ZJ_5802_LD.write(new byte[] { });
		}
		
		// print
		byte[] msg;
		msg = lineToPrint.getBytes();
		mMobilePrinter_ZJ_5802_LD.write(msg);
		
		// in this case returns are void
		rezultat = 0;
		
		return rezultat;
	}
	
	//==========================================================
	//==========================================================

	public int endPage()
	{
		int rezultat;
		
		String currentPrinterName;
		currentPrinterName = AssociationRepository.getInstance().getCurrentPrinter().getName();
		
		if ( (currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_DPP250) == 0) ||
				(currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_DPP350) == 0) )
		{
			// Datecs DPP250
			rezultat = printLine_DPP250("\n", false, ALIGN_LEFT, 1, 1);
		}
		else if (currentPrinterName.compareTo(PrintBase.PRINTER_TYPE_INTERMEC) == 0)
		{
			// Intermec
			rezultat = printLine_Intermec("", false, ALIGN_LEFT, 1, 1);
		}
		else	// orice altceva
		{
			rezultat = 0;	// nu face nimic in acest caz
		}
		
		return rezultat;
	}
	
	
	/**
	 * Se tipareste o pagina care contine datele cu chitanta. 
	 * 
	 * @param dataToPrint
	 * 				Structura (clasa) de date care contine componentele de printat.
	 * @param podPaperWidth
	 * 				Numarul de caractere pe 1 linie (dimensiunea hartiei).
	 * @param casier
	 * 				Numele casierului.
	 */
	
	public boolean printReceipt(PrinterDataChitanta dataToPrint, int podPaperWidth, String casier, boolean fullReceipt, String receiptHeaderSubtitle)
	{
		int rowCount;
		
		rowCount = 0;

		rowCount += printLine(dataToPrint.associationName, false, ALIGN_CENTER, 1, 1);
		rowCount += printLine(dataToPrint.associationAddress, false, ALIGN_CENTER, 1, 1);

		if (dataToPrint.fiscalCode.length() > 1)
		{
			rowCount += printLine("COD FISCAL: " + dataToPrint.fiscalCode, false, ALIGN_CENTER, 1, 1);
		}
		
		if (dataToPrint.bankAccount.length() != 0)
		{
			if ((dataToPrint.bankAccountTitle.length() + dataToPrint.bankAccount.length() + 2) <= podPaperWidth)
			{
				// one line: title + ": " + iban
				rowCount += printLine(dataToPrint.bankAccountTitle + ": " + dataToPrint.bankAccount, false, ALIGN_CENTER, 1, 1);
			}
			else
			{
				// titlul nu are loc => "IBAN: " + iban
				rowCount +=	printLine("IBAN: " + dataToPrint.bankAccount, false, ALIGN_CENTER, 1, 1);
			}

			
			if (dataToPrint.bankName.indexOf("BANCA ") == 0)
			{
				rowCount += printLine(dataToPrint.bankName, false, ALIGN_CENTER, 1, 1);
			}
			else
			{
				rowCount += printLine("BANCA: " + dataToPrint.bankName, false, ALIGN_CENTER, 1, 1);
			}
		}
		
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);

		String textCHITANTA = "CHITANTA";
		int len = textCHITANTA.length() + dataToPrint.receiptSeriesAndNr.length() + 1;
		len = len * 2;	// because of the double size
		
		if (len > podPaperWidth)		// not fits on 1 line => 2 lines
		{
			rowCount += printLine(textCHITANTA, true, ALIGN_CENTER, 2, 2);
			rowCount += printLine(dataToPrint.receiptSeriesAndNr, true, ALIGN_CENTER, 2, 2);
		}
		else							// fits on 1 line
		{
			rowCount += printLine(textCHITANTA + " " + dataToPrint.receiptSeriesAndNr, true, ALIGN_CENTER, 2, 2);
		}
		
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);

		rowCount += printLine("Data: " + FormattingUtils.convertDateToFriendlyFormat(dataToPrint.date, false, false), true, ALIGN_CENTER, 1, 1);
		
		
		if (receiptHeaderSubtitle.length() != 0)
		{
			rowCount += printLine("" + receiptHeaderSubtitle, true, ALIGN_CENTER, 1, 1);
		}
		
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		
		rowCount += printLine("Am primit de la:", false, ALIGN_LEFT, 1, 1);
		rowCount += printLine(dataToPrint.payerName, true, ALIGN_LEFT, 1, 1);
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		
		if (dataToPrint.labelLongLowerArticol.length() != 0)
		{
			rowCount += printLine("pentru " + dataToPrint.labelLongLowerArticol + " de la adresa", false, ALIGN_LEFT, 1, 1);
		}
		else
		{
			rowCount += printLine("pentru adresa", false, ALIGN_LEFT, 1, 1);
		}
		rowCount += printLine(dataToPrint.apartmentAddress, true, ALIGN_LEFT, 1, 1);
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);

		// se scoate spatiul pe care il adauga functia formatNumber
		rowCount += printLine(	"suma de " +
								FormattingUtils.formatNumber(dataToPrint.paidAmount).replace(" ", "") +
								" LEI adica:", true, ALIGN_LEFT, 1, 1);
		
		rowCount += printLine(FormattingUtils.formatNumberLiteral(dataToPrint.paidAmount) +"", false, ALIGN_LEFT, 1, 1);
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		
		rowCount += printLine("Reprezentand:", true, ALIGN_LEFT, 1, 1);
		
		// reprezentand
		for (Debt ph : dataToPrint.paymentList)
		{
			String currentLineSum;
			int len_name = 0;
			int len_month = 0;
			int len_sumbol = 1;
			boolean advance;
			
			advance = false;
			if (ph.getDebtId() == 0)	// payment for advance
			{
				advance = true;
			}
			
			currentLineSum = FormattingUtils.replaceRomanianCharacters(ph.getTitle());

			// add advance if this is the case
			if (advance == true)
			{
				currentLineSum = "Avans" + " " + currentLineSum;
			}

			// month
			String lunaText = FormattingUtils.convertMonthToFriendlyFormat(ph.getMonth(), true, !fullReceipt);
			
			if (advance == true)	// don't present any month
			{
				lunaText = "";
			}
			
			// full receipt: name and month on their own line(s), amount right aligned below
			if (fullReceipt == true)
			{
				String toPrintLine;
				
				if (lunaText.length() != 0)
				{
					toPrintLine = currentLineSum + " " +
							lunaText + ":";
				}
				else
				{
					toPrintLine = currentLineSum + ":";
				}
				
				
				while ((toPrintLine.length() % podPaperWidth) != 0)
				{
					toPrintLine = toPrintLine + " ";
				}
				
				String toPrintAmount = FormattingUtils.formatNumber(ph.getAmount()).replace(" ", "");
				toPrintAmount = "" + toPrintAmount + " = " + toPrintAmount;
				
				while (toPrintAmount.length() < podPaperWidth)
				{
					toPrintAmount = toPrintAmount.replace("=", "= ");
				}
				
				rowCount += printLine(toPrintLine, false, ALIGN_LEFT, 1, 1);
				rowCount += printLine(toPrintAmount, true, ALIGN_RIGHT, 1, 1);
			}
			else
			{
				len_name = currentLineSum.length() * len_sumbol;
				len_month = lunaText.length() * len_sumbol;
				
				if ((len_name + len_month + 1) > (podPaperWidth - 10))
				{
					// need to cut name
					int cutlen = (podPaperWidth - 10)/len_sumbol - 4 - len_month;
					currentLineSum = currentLineSum.substring(0, cutlen) + "... " + lunaText;
				}
				else
				{
					// concatenate name and month
					currentLineSum += " " + lunaText;
				}

				// add following spaces till podPaperWidth - 10 characters
				while ((currentLineSum.length()) < (podPaperWidth - 10))
				{
					currentLineSum = currentLineSum + " ";
				}

				// convert amount to string
				String st = FormattingUtils.formatNumber(ph.getAmount()).replace(" ", "");
				
				// add spaces till 10 characters
				while (st.length() < 10)
				{
					st = " " + st;
				}

				// concatenate result
				currentLineSum = currentLineSum + st;
				
				rowCount += printLine(currentLineSum, false, ALIGN_LEFT, 1, 1);
			}
		}
		
		//table separator line
		String toPrintLine = "";
		int poz = 0;
		while (poz < podPaperWidth)
		{
			toPrintLine += "-";
			poz++;
		}
		rowCount += printLine(toPrintLine, false, ALIGN_LEFT, 1, 1);
		
		// total
		// pad "Total" with spaces so that the line reaches podPaperWidth/2 characters
		String toPrint = FormattingUtils.formatNumber(dataToPrint.paidAmount).replace(" ", "");
		String toPrintTotal = "Total";
		
		while (toPrintTotal.length() + toPrint.length() < podPaperWidth/2)
		{
			toPrintTotal = toPrintTotal + " ";
		}
		toPrintTotal += toPrint;

		// add total line
		rowCount += printLine(toPrintTotal, true, ALIGN_LEFT, 2, 1);
		rowCount += printLine(toPrintLine, false, ALIGN_LEFT, 1, 1);
		
		// cashiers name
		if (casier.length() != 0)
		{
			rowCount += printLine(" ", false, ALIGN_LEFT, 1,1);
			rowCount += printLine("Casier: " + casier, false, ALIGN_CENTER, 1, 1);
		}
		// custom text
		rowCount += printLine("Va multumim !", false, ALIGN_CENTER, 1, 1);

		//add some empty lines 
		// end print
		rowCount += printLine(" ", false, ALIGN_LEFT, 1,1);
		rowCount += printLine(" ", false, ALIGN_LEFT, 1,1);
		rowCount += printLine(" ", false, ALIGN_LEFT, 1,1);
			
		rowCount += endPage();

		if (rowCount == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Se tipareste o pagina care contine datele cu raportul zilnic. 
	 * 
	 * @param dataToPrint
	 * 				Structura (clasa) de date care contine componentele de printat.
	 * @param podPaperWidth
	 * 				Numarul de caractere pe 1 linie (dimensiunea hartiei).
	 * @param casier
	 * 				Numele casierului.
	 * @param operator
	 * 				Numele operatorului.
	 */
	public boolean printRaportZi(PrinterDataRaportZi dataToPrint, int podPaperWidth, String casier, String operator)
	{
		int rowCount;
		
		rowCount = 0;
		
		rowCount += printLine(dataToPrint.associationName, false, ALIGN_CENTER, 1, 1);
		
		if (dataToPrint.fiscalCode.length() > 1)
		{
			rowCount += printLine("COD FISCAL: " + dataToPrint.fiscalCode, false, ALIGN_CENTER, 1, 1);
		}

		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		
		rowCount += printLine("SUMAR CHITANTE", true, ALIGN_CENTER, 2, 2);

		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);

		// data
		String data;

		data = "Data: " + FormattingUtils.convertDateToFriendlyFormat(dataToPrint.date, false, false);
		
		rowCount += printLine(data, true, ALIGN_CENTER, 1, 1);

		// print an empty line
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		
		// casier
		rowCount += printLine("Casier: " + casier, true, ALIGN_CENTER, 1, 1);
		
		// new line
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		
		String toPrintLine = "";
		int poz = 0;
		
		while (poz < podPaperWidth)
		{
			toPrintLine += "-";
			poz++;
		}
		
		rowCount += printLine(toPrintLine, false, ALIGN_CENTER, 1, 1);
		
		int total = 0;
		String toPrint;
		for (ReceiptsSummary receipt : dataToPrint.receipts)
		{
			// numar chitanta
			toPrint = "Numar ";
				
			while (toPrint.length() + receipt.getReceiptNumber().length() < podPaperWidth)
			{
				toPrint = toPrint + " ";
			}
			toPrint += receipt.getReceiptNumber();

			rowCount += printLine(toPrint, false, ALIGN_LEFT, 1, 1);
			
			// suma chitanta
			String amount = FormattingUtils.formatNumber(receipt.getAmount());
			toPrint = "Suma ";

			while (toPrint.length() + amount.length() < podPaperWidth)
			{
				toPrint = toPrint + " ";
			}
			toPrint += amount;

			rowCount += printLine(toPrint, false, ALIGN_LEFT, 1, 1);
			
			// luna apatament
			toPrint = receipt.getLabel() + " " + receipt.getApartment();
			
			toPrint = toPrint.trim();
			
			rowCount += printLine(toPrint, false, ALIGN_LEFT, 1, 1);
			
			// separator
			rowCount += printLine(toPrintLine, false, ALIGN_CENTER, 1, 1);
			
			total += receipt.getAmount();
		}
		
		// total, padded for double width
		String totalText = FormattingUtils.formatNumber(total);
		String toPrintTotal = "TOTAL";
		
		while ((toPrintTotal.length() + totalText.length() + 1) * 2 <= podPaperWidth)
		{
			toPrintTotal = toPrintTotal + " ";
		}
		
		rowCount += printLine(toPrintTotal + totalText, true, ALIGN_LEFT, 2, 1);
		rowCount += printLine(toPrintLine, false, ALIGN_CENTER, 1, 1);

		// operator
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		rowCount += printLine("Listat: " + operator, false, ALIGN_CENTER, 1, 1);
		
		// end print
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
		rowCount += printLine(" ", false, ALIGN_CENTER, 1, 1);
			
		rowCount += endPage();
		
		if (rowCount == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
