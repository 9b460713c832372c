#!/bin/sh
# Stands in for the browser in the tests: writes the address it was given to $BROWSER_LOG.
echo "$1" >> "$BROWSER_LOG"
