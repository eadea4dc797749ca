/*
 * Solves the assignment of each virtual node to one SDN network exactly, as a CPLEX integer linear
 * program. Binary x[i][k] is 1 when node k goes to network i. Binary y[i][j][k][l] is 1 when nodes
 * k and l go to networks i and j. The objective adds node costs and link costs taken from
 * getNodesMappingCost and getLinksMappingCost. The solved x values are then read back into one
 * network index per node.
 */
package model.algorithms.splitting;

import ilog.concert.IloException;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.concert.IloNumVarType;
import ilog.cplex.IloCplex;

import model.components.networks.virtual.VirtualNetwork;

public class Exact extends SplittingAlgorithm {

	public Exact(String name) {
		super(name);
	}

	@Override
	protected int[] bestNodesMapping() {
		VirtualNetwork virtualNetwork = getVirtualNetwork();
		
		double[][][][] linksMappingCost = getLinksMappingCost();
		double[][] nodesMappingCost = getNodesMappingCost();
		
		int virtualNodesNumber = virtualNetwork.getNodes().size();
		int physicalNetworksNumber = getSdnNetworks().size();
		
		// Returned still all zeros (every node on network 0) when solve reports no solution, or
		// when a Concert exception hits before the read-back loop.
		int[] bestNodesMapping = new int[virtualNodesNumber];
		
		// build our ILP
		try {
			IloCplex cplex = new IloCplex();
			cplex.setOut(null);  // Deletes outputs 
			
			// These settings tune the solver without changing the model; -1 turns off probing and
			// multi-commodity-flow cuts.
			cplex.setParam(IloCplex.DoubleParam.CutsFactor, 1);
			cplex.setParam(IloCplex.IntParam.PreDual, 1);
			cplex.setParam(IloCplex.IntParam.PPriInd, 4);
			cplex.setParam(IloCplex.IntParam.Probe, -1);
			cplex.setParam(IloCplex.IntParam.MCFCuts, -1);
		    
			// Create variables
			IloNumVar[][] x = new IloNumVar[physicalNetworksNumber][];
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	x[i] = cplex.numVarArray(virtualNodesNumber, 0, 1, IloNumVarType.Int);
	        }
	        // There are networks² × nodes² y variables: for example, 3 networks and 10 nodes give
	        // 900 of them, next to 30 x variables.
	        IloNumVar[][][][] y = new IloNumVar[physicalNetworksNumber][][][];
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	y[i]= new IloNumVar[physicalNetworksNumber][][];
	        	for (int j=0; j<physicalNetworksNumber; j++) {
	        		y[i][j] = new IloNumVar[virtualNodesNumber][];
	        		for (int k=0; k<virtualNodesNumber; k++) {
	        			y[i][j][k] = cplex.numVarArray(virtualNodesNumber, 0, 1, IloNumVarType.Int);
	        		}
	        	}
	        }
	        
	        // Create expressions
	        IloLinearNumExpr nodes = cplex.linearNumExpr();
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int j=0; j<virtualNodesNumber; j++) {
	        		nodes.addTerm(nodesMappingCost[i][j], x[i][j]);
	        	}
	        }
	        
	        IloLinearNumExpr links = cplex.linearNumExpr();
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int j=0; j<physicalNetworksNumber; j++) {
	        		for (int k=0; k<virtualNodesNumber; k++) {
	        			// Starting l at k+1 charges each unordered pair once, so y entries with l
	        			// ≤ k carry no cost.
	        			for (int l=k+1; l<virtualNodesNumber; l++) {
	        				links.addTerm(linksMappingCost[i][j][k][l], y[i][j][k][l]);
	        			}
	        		}
	        	}
	        }
	        IloNumExpr expr = cplex.sum(nodes, links);
	        // Objective function
	        cplex.addMinimize(expr); 
	        
	        // Constraints
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int k=0; k<virtualNodesNumber; k++) {
	        		for (int l=0; l<virtualNodesNumber; l++) {
	        			// For fixed i, k and l, the y entries over every partner network j must
	        			// sum to x[i][k]: zero if k is not on i, otherwise exactly one.
	        			IloLinearNumExpr sum1 = cplex.linearNumExpr();
	        			for (int j=0; j<physicalNetworksNumber; j++) {
	        				sum1.addTerm(y[i][j][k][l], 1);
	        			}
	        			cplex.addEq(sum1, x[i][k]);
	        		}
	        	}
	        }
	        
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int j=0; j<physicalNetworksNumber; j++) {
	        		for (int k=0; k<virtualNodesNumber; k++) {
	        			for (int l=0; l<virtualNodesNumber; l++) {
	        				// With the sum rule above, this forces y[i][j][k][l] = 1 exactly when
	        				// k is on i and l is on j. For example, x[0][2]=1 and x[1][5]=1 give
	        				// 2−y ≤ 1, so y[0][1][2][5]=1, and the sum sets y[0][j][2][5]=0 for
	        				// every other j.
	        				IloNumExpr sum2 = cplex.sum(x[i][k], x[j][l]);
	        				sum2 = cplex.sum(sum2, cplex.prod(y[i][j][k][l], -1));
	        				cplex.addLe(sum2, 1);
	        			}
	        		}
	        	}
	        }
	        // Constraint for nodes mapping
	        for (int j=0; j<virtualNodesNumber; j++) {
	        	// Each node must land on exactly one network, so the read-back below finds one
	        	// index per node.
	        	IloLinearNumExpr sum3 = cplex.linearNumExpr();
	        	for (int i=0; i<physicalNetworksNumber; i++) {
	        		sum3.addTerm(x[i][j], 1);
	        	}
	        	cplex.addEq(sum3, 1);
	        	
	        }
	        
	        // Constraints on nodes/links symmetry
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int j=0; j<physicalNetworksNumber; j++) {
	        		for (int k=0; k<virtualNodesNumber; k++) {
	        			for (int l=0; l<virtualNodesNumber; l++) {
	        				// Makes both orderings of one pair agree, for example y[0][1][2][5] =
	        				// y[1][0][5][2].
	        				cplex.addEq(y[i][j][k][l], y[j][i][l][k]);
	        			}
	        		}
	        	}
	        }

	        // Solve the model
	        if (!cplex.solve()) {
	          System.out.println("denial");
	          // The model is released here because this path returns before the later end call.
	          cplex.end();
	          return bestNodesMapping;
	        }
	   	    
	   	    // Copy values into arrays
	   	    double[][] xVar = new double[physicalNetworksNumber][virtualNodesNumber];
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	xVar[i] = cplex.getValues(x[i]);
	        }
	        
	        double[][][][] yVar = new double[physicalNetworksNumber][physicalNetworksNumber][virtualNodesNumber][virtualNodesNumber];
	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int j=0; j<physicalNetworksNumber; j++) {
	        		for (int k=0; k<virtualNodesNumber; k++) {
	        			for (int l=0; l<virtualNodesNumber; l++) {
	        				try {
								// A failed read of one y value is printed and leaves that entry at
								// 0; the loops carry on.
								yVar[i][j][k][l] = cplex.getValue(y[i][j][k][l]);
							} catch (IloException e) {
								System.out.println("error");
							}
	        			}
	        		}
	        	}
	        }

	        for (int i=0; i<physicalNetworksNumber; i++) {
	        	for (int j=0; j<virtualNodesNumber; j++) {
	        		// Integrality and the one-network rule leave one entry near 1 per node; the
	        		// solver's tolerance may leave tiny nonzero values elsewhere.
	        		if (xVar[i][j] > 0.5) {
	        			bestNodesMapping[j] = i;
	        		}
	        	}
	        }

	        cplex.end();
		} catch (IloException e) {
	         // Any error while building or solving lands here, and the array is returned with
	         // whatever entries were set before it.
	         System.err.println("Concert exception caught: " + e);
		}
		
		return bestNodesMapping;
	}

}
