#!/usr/bin/env python3
"""outlists.py: keep the README's lists of out files ("Files kept out of the build") in step with
excluded-sources.txt after files came in or went out.

Run from the repository root: python3 tools/outlists.py [--parts PATH] (default ../shared/parts.tsv)
- drops from the lists every name whose file is no longer in excluded-sources.txt;
- lists each out file that no list names under "Not yet sorted" with its first error
  (excluded-sources.why), to be moved by hand under one of the four reasons;
- rewrites the group sizes in the headings and the counts table (per part and reason).
A list names a file by its path under src/main/java without extension, less `unnamed/`; the extension
is added where two out files share that name.
"""
import argparse, collections, os, re

ap = argparse.ArgumentParser()
ap.add_argument('--parts', default=next((p for p in ('../shared/parts.tsv', '../../shared/parts.tsv') if os.path.exists(p)), ''))
a = ap.parse_args()
SRC = 'src/main/java'
ex = [l.strip() for l in open('excluded-sources.txt') if l.strip()]
why = dict(l.rstrip('\n').split('\t', 1) for l in open('excluded-sources.why') if '\t' in l)
part = {}
if os.path.exists(a.parts):
    for l in open(a.parts):
        p, _, w = l.rstrip('\n').partition('\t')
        part[p] = w


def short(f):
    b = f.rsplit('.', 1)[0]
    return b[8:] if b.startswith('unnamed/') else b


cnt = collections.Counter(short(f) for f in ex)


def nm(f):
    s, e = short(f), f.rsplit('.', 1)[1]
    twin = os.path.join(SRC, f.rsplit('.', 1)[0] + ('.kt' if e == 'java' else '.java'))
    return s + '.' + e if cnt[s] > 1 or os.path.exists(twin) else s


byname = {}
for f in ex:
    byname[nm(f)] = f
    byname.setdefault(short(f), f)
    byname.setdefault(short(f) + '.' + f.rsplit('.', 1)[1], f)

R = 'README.md'
t = open(R).read()
a0 = t.index('### (a) Second copies')
m = re.compile(r'^#{1,3} (?!\(\w\)|On a job|Not yet sorted)', re.M).search(t, a0 + 1)
a1 = m.start() if m else len(t)
sec = t[a0:a1].split('\n')
REASON = {'(a)': 'a', '(b)': 'b', '(c)': 'c', '(d)': 'd', 'On a job': 'e', 'Not yet sorted': 'u'}
reason, seen, out, heads = None, {}, [], {}


def keep(tok, r):
    """tok is one list entry; return it when its file is still out (and note its reason)."""
    m = re.match(r'`?([\w./$-]+?)`?(?: \(.*\))?\.?$', tok.strip())
    if not m:
        return tok
    f = byname.get(m.group(1))
    if f is None:
        return None
    seen[f] = r
    return tok


for line in sec:
    h = re.match(r'^### (\(\w\)|On a job|Not yet sorted)', line)
    if h:
        reason = REASON[h.group(1)]
        heads[reason] = len(out)
        out.append(line)
        continue
    if reason == 'u':
        continue
    if not line.startswith('- '):
        out.append(line)
        continue
    m = re.match(r'^- `([^`]+)`: ', line) if reason == 'd' else None
    if m:
        if keep('`%s`' % m.group(1), 'd') is not None:
            out.append(line)
        continue
    if reason == 'a' and '(built:' in line and not line.startswith('- `com/evtetec/abcnews/cfa/model/`'):
        toks = [x for x in line[2:].rstrip('.').split('; ') if keep(x.split(' (built:')[0], 'a') is not None]
        if toks:
            out.append('- ' + '; '.join(toks) + '.')
        continue
    if reason == 'a':
        pre, _, rest = line.partition(': ')
        body, _, tail = rest.partition(' (each built')
        toks = [x for x in body.split(', ') if keep('com/evtetec/abcnews/cfa/model/' + x, 'a') is not None]
        if toks:
            out.append('%s: %s (each built%s' % (pre, ', '.join(toks), tail))
        continue
    pre, sep, rest = line.rpartition(': ')
    rest = rest.rstrip('.')
    if line.startswith('- Each needing its own: '):
        pre, rest = '- Each needing its own', line[len('- Each needing its own: '):].rstrip('.')
        toks = re.split(r', (?![^(]*\))', rest)
        toks = [x for x in toks if keep(x.split(' (')[0], reason) is not None]
    else:
        toks = [x for x in rest.split(', ') if keep(x, reason) is not None]
    if toks:
        pre = re.sub(r'^(- [^,]+, )\d+', lambda m: m.group(1) + str(len(toks)), pre) if reason in 'bd' else pre
        out.append('%s: %s.' % (pre, ', '.join(toks)))

new = [f for f in ex if f not in seen]
while out and out[-1] == '':
    out.pop()
out.append('')
if new:
    out.append('### Not yet sorted (%d)' % len(new))
    out.append('')
    out.append('Out since the lists were sorted; each to be placed under one of the reasons above (first error):')
    out.append('')
    for f in new:
        out.append('- `%s`: %s' % (nm(f), why.get(f, '?')[:160]))
    out.append('')
n = collections.Counter(seen.values())
n['u'] = len(new)
for i, line in enumerate(out):
    h = re.match(r'^### (\(\w\)|On a job)', line)
    if h:
        out[i] = re.sub(r'\(\d+\)$', '(%d)' % n[REASON[h.group(1)]], line)
t = t[:a0] + '\n'.join(out).rstrip('\n') + ('\n\n' if t[a1:] else '\n') + t[a1:]

cat = collections.defaultdict(collections.Counter)
for f in ex:
    cat[part.get(f, '(added)')][seen.get(f, 'u')] += 1
tot = collections.Counter(p for f, p in part.items() if p != 'part')
rows = ['| part | in | out | (a) | (b) | (c) | (d) | on a job\'s path | not yet sorted | total |',
        '|---|---|---|---|---|---|---|---|---|---|']
for p in sorted(tot):
    c = cat[p]
    o = sum(c.values())
    rows.append('| %s | %d | %d | %d | %d | %d | %d | %d | %d | %d |' % (
        p, tot[p] - o, o, c['a'], c['b'], c['c'], c['d'], c['e'], c['u'], tot[p]))
c0 = t.index('<!-- counts:')
c1 = t.index('<!-- end counts -->')
blk = t[c0:c1]
blk = re.sub(r'^\d+ files of src/main/java are out of the build \(\d+ of',
             '%d files of src/main/java are out of the build (%d of' % (len(ex), sum(1 for f in ex if f in part)), blk, flags=re.M)
blk = '\n'.join(l for l in blk.split('\n') if not l.startswith('|')).rstrip('\n')
blk += '\n\n' + '\n'.join(rows) + '\n'
t = t[:c0] + blk + t[c1:]
open(R, 'w').write(t)
print('%d out: %s' % (len(ex), dict(n)))
