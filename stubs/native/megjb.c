/* Stand-in for the billing SDK's native library (megjb): empty, it only has to load. */
