import processing.core.PApplet;

public class Albero3DC extends PApplet
{
	final int maxRIC = 5; // livello massimo ricorsione
	final float GAP = 0.5235988f; // angolo distanziamento asse y

	final float dim = 120f; // dimensione del cubo più grande

	int RIC; // livello corrente di ricorsione
	
	boolean scende;

	float asseX; // angolo di rotazione asse x
	float asseY; // angolo di rotazione asse y

	float[] raggi; // raggi e colori dei cubi x ciascun livello di ricorsione
	int[] colori;

	int Xc; // coordinate centro del canvas
	int Yc;

	int maxX; // max coord. x di canvas
	int maxY; // max coord. y di canvas

	public void setup()
	{
		size(500, 500, "processing.core.PGraphics3D");
		frameRate(30);
		noStroke(); // disegna senza i bordi

		Xc = width / 2;
		Yc = height / 2;

		maxX = width - 1;
		maxY = height - 1;

		colori = new int[maxRIC + 1]; // array dei colori
		raggi = new float[maxRIC + 1]; // array dei raggi

		RIC = 3;  	// livello iniziale
		scende = false;
		
		inizializzaRIC();

		// Frames are drawn only when the mouse handlers call redraw().
		noLoop();
	}

	public void inizializzaRIC() // inizializza colori e raggi secondo livello RIC
	{
		// Green rises 30 per level down: RIC 5 gives 200 at level 0.
		colori[RIC] = 50;
		for (int i = RIC - 1; i >= 0; i--)
		{
			colori[i] = colori[i + 1] + 30;
		}

		raggi[RIC] = dim; // il cubo piu' grande avra' questa grandezza
		// Each level halves the one above: RIC 3 gives 15, 30, 60, 120. Only indices 0..RIC are
		// set, which is all cubo reads.
		for (int i = RIC - 1; i >= 0; i--)
			raggi[i] = raggi[i + 1] / 2;
	}
	
	public void keyPressed()
	{
		scende = true;
	}
	
	public void keyReleased()
	{
		scende = false;
	}

	public void mousePressed()
	{
		
		// A held key makes a click go down a level, otherwise up; RIC stays within 0..maxRIC, the
		// array bounds.
		if (scende && RIC > 0)
		 { RIC--; inizializzaRIC(); redraw(); }
		else if (!scende && RIC < maxRIC)
	    { RIC++; inizializzaRIC(); redraw(); } 
		
	}

	public void mouseMoved()
	{
		//aree di tracciamento
		asseY = -map (mouseX, 0, maxX, -2.0943952f,2.0943952f);
		asseX = map (mouseY, 0, maxY, -3.6651917f,3.6651917f);
		redraw();
	}

	public void draw()
	{
		background (255);
		
		lights();

		translate(Xc, Yc);
		rotateX(-asseX);
		rotateY(-asseY);
		cubo(RIC, 0, 0, 0);
	}

	public void cubo(int livello, float x, float y, float z)
	{
		// colore del cubo secondo il livello
		fill (25 , colori[livello] , 50);

		pushMatrix(); //Versione Vettoriale oggetti 3D
		translate (x, y, z);
		box(raggi[livello]); //Versione Vettoriale oggetti 3D
		popMatrix();

		if (livello > 0)
		{
			// Children share y - raggio, so all four sit on one side; each is offset by its own
			// size, e.g. 60 for a parent of 120.
			float raggio = raggi[livello - 1];
			cubo(livello-1, x-raggio , y-raggio , z-raggio);
			cubo(livello-1, x+raggio , y-raggio , z-raggio);
			cubo(livello-1, x-raggio , y-raggio , z+raggio);
			cubo(livello-1, x+raggio , y-raggio , z+raggio);
		}
	}

	public static void main(String args[])
	{
		PApplet.main (new String[] { "--bgcolor=#F0F0F0", "Albero3DC" });
	}
}
