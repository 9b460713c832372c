/*
 * Runs the network link for a two-player game on its own thread: with an empty host it serves one
 * client on port 1313, otherwise it connects to the host on that port. The socket goes to the
 * CheckersPanel for outgoing moves, and each line read until the peer closes is applied to the
 * shared panel state, which is then repainted.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JOptionPane;

public final class SocketThread extends Thread {
    private Socket socket = null;
    private CheckersPanel game = null;
    private String host;
    SocketThread(final CheckersPanel game, final String host) {
        super("socketThread");
        this.game = game;
        this.host = host;
    }
    @Override
	public final void run() {
    	// Server side: the listening socket closes after the first accept, so only one peer is
    	// served, and failing to bind or accept exits the whole program.
    	if (this.host.equals("")) {
	    	System.out.println("Server code running.");
	    	ServerSocket serverSocket = null;
	    	try {serverSocket = new ServerSocket(1313);}
	    	catch (IOException e) {
	    		System.out.println("Could not listen on port: 1313");
	    		System.exit(-1);;
	    	}
	        System.out.println("socket created");
	    	try {this.socket = serverSocket.accept(); serverSocket.close();}
	    	catch (IOException e) {
	    		System.out.println("Accept failed: 1313");
	    		System.exit(-1);
	    	}
	    	this.game.setNetOutput(this.socket);
	        JOptionPane.showMessageDialog(this.game, "Connected to client!", "Success!", JOptionPane.PLAIN_MESSAGE);
    	} else {
    		try {
    			this.socket = new Socket(InetAddress.getByName(this.host), 1313);
    		} catch(IOException e) {
    			JOptionPane.showMessageDialog(this.game, "Could not connect to host!", "Error!", JOptionPane.ERROR_MESSAGE);
    			return;
    		}
	        JOptionPane.showMessageDialog(this.game, "Connected to host!", "Success!", JOptionPane.PLAIN_MESSAGE);
    	}
    	this.game.setNetOutput(this.socket);
		try {
			PrintWriter out = new PrintWriter(this.socket.getOutputStream(), true);
			BufferedReader in = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
			String inputLine;

			// Each line must parse as an integer: -2 starts a new game, and any other value is a
			// square, first tried as the destination for the selected piece.
			while ((inputLine = in.readLine()) != null) {
				int move = Integer.parseInt(inputLine);
				this.game.dragging = false;
				CheckersPanel cp = this.game;
				if (move == -2) {
					this.game.newGame();
					continue;
				} else if (this.game.board.makeMove(move, cp.selectedSquare)) {
					if (cp.soundOn) {
						// Squares are numbered rank*10+file, so a single step changes the index by
						// 9 or 11 and a jump by 18 or 22, e.g. 23 to 45 differs by 22 and plays
						// the jump sound.
						if (java.lang.Math.abs(move - cp.selectedSquare) > 11) {cp.jumpSound.play();}
						else {cp.moveSound.play();}
					}
					cp.selectedSquare = 128;
					if (cp.board.side == 1 && cp.redComputer > 0) {cp.computerMove();}
					if (cp.board.side == 0 && cp.blackComputer > 0) {cp.computerMove();}
				} else {
					// Otherwise the square becomes the new selection; if that works, the piece is
					// drawn as dragged at the square's centre, e.g. square 34 gives 230, 180.
					cp.selectedSquare = 128;
					cp.selectSquare(move);
					if (cp.selectedSquare != 128) {
						cp.dragging = true;
						cp.dragX = 50 * (cp.selectedSquare % 10) + 30;
						cp.dragY = 50 * (cp.selectedSquare / 10) + 30;
					}
				}
				cp.repaint();
			}
			out.close();
	        in.close();
	        this.socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}
